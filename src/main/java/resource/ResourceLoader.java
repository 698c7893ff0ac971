/*
 * Declares an empty public class with no fields or methods.
 */
package resource;

public class ResourceLoader {
}
