package core;

/**
 * A message from the native side to the activity; only passed around.
 */
public class NativeMessage {
}
