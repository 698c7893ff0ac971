/*
 * Declares a public class with an empty body: no members at all.
 */
package app.support;

public class Monitor {
}
