/*
 * An empty public class with no fields or methods, so only its default constructor exists.
 */
package app.cache;

public class HashCache {
}
