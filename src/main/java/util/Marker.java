/*
 * Declares an empty public class with no members of its own.
 */
package util;

public class Marker {
}
