package app.widget;

class ClickHandler extends AbstractEventHandler {
    final ClickableControl control;
    final ClickAnimation source;
    final int index;
    final ControlItem item;

    ClickHandler(ClickableControl control, ClickAnimation source, int index, ControlItem item) {
        this.control = control;
        this.source = source;
        this.index = index;
        this.item = item;
    }

    @Override
    public void onEvent(Object sender, EventArgs e) {
        // The state is applied, the source disposed and the item removed only on the event whose
        // tick matches index; ticks grows on every event.
        if (source.ticks == index) {
            control.applyState(source.state);
            source.dispose();
            control.items.remove(item);

            common.MainThreadRunner.getInstance().post(new ClickRunnable(this));
        }
        source.ticks++;
    }
}
