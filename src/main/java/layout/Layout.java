/*
 * Declares an empty class; it holds no state and defines no behavior.
 */
package layout;

public class Layout {
}
