/*
 * Declares a public class whose body is empty, with no members.
 */
package app.support;

public class ValueComparator {
}
