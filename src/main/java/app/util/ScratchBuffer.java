/*
 * Declares an empty public class: no state, no constructors, no methods.
 */
package app.util;

public class ScratchBuffer {
}
