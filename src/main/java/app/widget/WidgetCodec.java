/*
 * Declares an empty public class with no state and no behavior.
 */
package app.widget;

public class WidgetCodec {
}
