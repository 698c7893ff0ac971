/*
 * Declares an empty public class with no fields or methods.
 */
package search;

public class LengthProbe {
}
