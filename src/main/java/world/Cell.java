/*
 * Declares an empty public class that holds no state or behavior.
 */
package world;

public class Cell {
}
