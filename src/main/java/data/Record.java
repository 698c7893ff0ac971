/*
 * Declares an empty class with no fields, constructors or methods.
 */
package data;

public class Record {
}
