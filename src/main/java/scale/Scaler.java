/*
 * Declares an empty public class that holds no state or behavior.
 */
package scale;

public class Scaler {
}
