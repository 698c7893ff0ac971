/*
 * Declares an empty class; it holds no state and defines no behavior.
 */
package data;

public class Table {
}
