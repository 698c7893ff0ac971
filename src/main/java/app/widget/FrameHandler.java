package app.widget;

class FrameHandler extends AbstractEventHandler {
    final ClickableControl control;
    final anim.PathFrames source;
    final ControlItem target;

    FrameHandler(ClickableControl control, anim.PathFrames source, ControlItem target) {
        this.control = control;
        this.source = source;
        this.target = target;
    }

    @Override
    public void onEvent(Object sender, EventArgs e) {
        short[] points = source.getXOffsets(), pointOffsets = source.getYOffsets();

        // frameIndex advances before it is used, so each event draws the next frame. pointOffsets
        // is indexed the same way and needs at least as many entries as points.
        ++control.frameIndex;
        // Past the last frame, the pending state is applied, cleared, and FrameRunnable posted.
        if (control.frameIndex >= points.length) {
            control.applyState(control.pendingState);
            control.pendingState = null;
            common.MainThreadRunner.getInstance().post(new FrameRunnable(this));
            return;
        }
        // With left 100, offset 4 and scaleX 1.5, x is 106.
        int x = (int) (control.getLeft() + points[control.frameIndex] * control.scaleX);
        int y = (int) (control.getTop() + pointOffsets[control.frameIndex] * control.scaleY);
        control.moveX(x);
        control.moveY(y);
    }
}
