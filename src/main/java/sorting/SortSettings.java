/*
 * Declares an empty public class with no members of its own.
 */
package sorting;

public class SortSettings {
}
