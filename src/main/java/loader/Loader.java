/*
 * Declares an empty class with no fields, constructors or methods.
 */
package loader;

public class Loader {
}
