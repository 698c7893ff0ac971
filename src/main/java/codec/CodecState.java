/*
 * Declares an empty public class: it holds no state or methods.
 */
package codec;

public class CodecState {
}
