/*
 * Declares a public class with an empty body: no members at all.
 */
package buffers;

public class ByteStore {
}
