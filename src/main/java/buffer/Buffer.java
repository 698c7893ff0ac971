/*
 * Declares an empty public class holding no state and no behavior.
 */
package buffer;

public class Buffer {
}
