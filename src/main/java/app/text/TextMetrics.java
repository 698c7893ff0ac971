/*
 * Declares a public class with no fields, constructors or methods declared.
 */
package app.text;

public class TextMetrics {
}
