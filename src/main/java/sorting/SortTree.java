/*
 * Declares an empty public class that holds no state or behavior.
 */
package sorting;

public class SortTree {
}
