/*
 * Declares a public class whose body declares no fields or methods.
 */
package app.widget;

public class WidgetNode {
}
