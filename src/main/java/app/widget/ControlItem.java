package app.widget;

/**
 * An item shown by a ClickableControl; a finished click removes it and a path move reports it as
 * the move's target.
 */
public class ControlItem {
}
