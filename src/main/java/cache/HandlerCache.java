/*
 * Declares a public class that defines no fields and no methods.
 */
package cache;

public class HandlerCache {
}
