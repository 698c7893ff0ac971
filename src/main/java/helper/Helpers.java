package helper;

import view.Window;

/**
 * Computes the integer values that scripts read, by type and parameter.
 */
public final class Helpers {

    /** Type whose value is the parameter itself; it needs no window. */
    public static final byte LITERAL = 0;

    /** Type that reads a motion value of the window; parameter 18 is the vertical speed. */
    public static final byte MOTION = 5;

    private Helpers() {
    }

    /**
     * Gets whether a type needs no window.
     * @param type the type
     * @return true when compute takes no window for it
     */
    public static boolean isSpecial(byte type) {
        return type == LITERAL;
    }

    /**
     * Computes a value: the parameter itself for a literal, the vertical speed for motion
     * parameter 18, else 1 when the window has a flag of the parameter's mask and 0 when not.
     * @param window the window, null for special types
     * @param type the type
     * @param param the parameter
     * @return the value
     */
    public static int compute(Window window, byte type, short param) {
        if (isSpecial(type)) {
            return param;
        }
        if (type == MOTION && param == 18) {
            return (int) window.getVSpeed();
        }
        return (window.getFlags() & param) != 0 ? 1 : 0;
    }
}
