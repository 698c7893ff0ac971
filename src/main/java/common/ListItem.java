package common;

/**
 * An entry of a list, held by a list item holder next to the control that was clicked.
 */
public class ListItem {
}
