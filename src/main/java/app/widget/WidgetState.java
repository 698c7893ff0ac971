/*
 * Declares an empty public class: it defines no members of any kind.
 */
package app.widget;

public class WidgetState {
}
