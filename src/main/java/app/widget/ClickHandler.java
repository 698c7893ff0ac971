package app.widget;

import common.MainThreadRunner;

class ClickHandler extends AbstractEventHandler {
    final ClickableControl control;
    final ClickAnimation animation;
    final int index;
    final ControlItem item;

    ClickHandler(ClickableControl control, ClickAnimation animation, int index, ControlItem item) {
        this.control = control;
        this.animation = animation;
        this.index = index;
        this.item = item;
    }

    @Override
    public void onEvent(Object sender, EventArgs e) {
        // The state is applied, the animation disposed and the item removed only on the event whose
        // tick matches index; ticks grows on every event.
        if (animation.ticks == index) {
            control.applyState(animation.state);
            animation.dispose();
            control.items.remove(item);

            MainThreadRunner.getInstance().post(new ClickRunnable(this));
        }
        animation.ticks++;
    }
}
