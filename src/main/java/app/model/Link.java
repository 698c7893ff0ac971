/*
 * Declares an empty public class with no fields or methods; instances come only from the implicit
 * no-argument constructor.
 */
package app.model;

public class Link {
}
