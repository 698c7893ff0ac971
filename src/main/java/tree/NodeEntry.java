/*
 * Declares an empty public class with no fields or methods.
 */
package tree;

public class NodeEntry {
}
