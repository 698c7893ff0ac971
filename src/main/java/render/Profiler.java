/*
 * Declares an empty class with no fields, constructors or methods.
 */
package render;

public class Profiler {
}
