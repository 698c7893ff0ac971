/*
 * Declares an empty class; it holds no state and defines no behavior.
 */
package media;

public class Track {
}
