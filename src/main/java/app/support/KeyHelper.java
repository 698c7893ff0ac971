/*
 * Declares an empty public class holding no state and no behavior.
 */
package app.support;

public class KeyHelper {
}
