/*
 * Declares an empty public class that, unlike this package's record classes, extends no base type
 * and holds no state.
 */
package app.scene.records;

public class Parser {
}
