/*
 * Declares an empty public class with no members of its own.
 */
package search;

public class Index {
}
