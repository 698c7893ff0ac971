/*
 * Declares an empty class with no fields, constructors or methods.
 */
package hashing;

public class Hasher {
}
