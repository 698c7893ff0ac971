/*
 * Declares a public class holding no fields and defining no methods.
 */
package app.util;

public class Marker {
}
