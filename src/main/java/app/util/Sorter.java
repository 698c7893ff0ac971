/*
 * Declares a public class with an empty body and no members.
 */
package app.util;

public class Sorter {
}
