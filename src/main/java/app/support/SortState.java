/*
 * Declares an empty public class: it holds no state or methods.
 */
package app.support;

public class SortState {
}
