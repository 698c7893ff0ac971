/*
 * Declares a public class that defines no fields and no methods.
 */
package app.support;

public class RangeHelper {
}
