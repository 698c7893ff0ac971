/*
 * Declares an empty public class with no fields or methods.
 */
package sorting;

public class SortSupport {
}
