/*
 * Holds one process-wide set of script parameters in static fields: a kind byte and four shorts,
 * each read and written through its own getter and setter with no checks or synchronization.
 */
package param;

/**
 * The global script parameters that ParamRecord sets: a kind and four values.
 */
public final class GlobalParams {

    /**
     * All five values start at 0 until a setter runs, and each new value replaces the old one for
     * every reader.
     */
    private static byte kind;

    private static short paramA;

    private static short paramB;

    private static short paramC;

    private static short paramD;

    private GlobalParams() {
    }

    public static byte getKind() {
        return kind;
    }

    public static void setKind(byte value) {
        kind = value;
    }

    public static short getParamA() {
        return paramA;
    }

    public static void setParamA(short value) {
        paramA = value;
    }

    public static short getParamB() {
        return paramB;
    }

    public static void setParamB(short value) {
        paramB = value;
    }

    public static short getParamC() {
        return paramC;
    }

    public static void setParamC(short value) {
        paramC = value;
    }

    public static short getParamD() {
        return paramD;
    }

    public static void setParamD(short value) {
        paramD = value;
    }
}
