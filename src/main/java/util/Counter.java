/*
 * Declares an empty public class that holds no state or behavior.
 */
package util;

public class Counter {
}
