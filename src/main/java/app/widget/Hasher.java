/*
 * Declares a public class that has no fields or methods at all.
 */
package app.widget;

public class Hasher {
}
