/*
 * Declares a public class that has no fields, constructors or methods.
 */
package app.scene.records;

public class Sorter {
}
