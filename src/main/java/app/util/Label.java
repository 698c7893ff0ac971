/*
 * Declares a public class that has an empty body and no members.
 */
package app.util;

public class Label {
}
