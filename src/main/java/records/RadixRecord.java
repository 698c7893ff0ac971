/*
 * Declares an empty class with no fields, constructors or methods.
 */
package records;

public class RadixRecord {
}
