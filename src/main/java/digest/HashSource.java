/*
 * Declares an empty class with no fields or methods of its own.
 */
package digest;

public class HashSource {
}
