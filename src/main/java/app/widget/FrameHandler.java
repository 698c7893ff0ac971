package app.widget;

import anim.PathFrames;
import common.MainThreadRunner;

class FrameHandler extends AbstractEventHandler {
    final ClickableControl control;
    final PathFrames path;
    final ControlItem target;

    FrameHandler(ClickableControl control, PathFrames path, ControlItem target) {
        this.control = control;
        this.path = path;
        this.target = target;
    }

    @Override
    public void onEvent(Object sender, EventArgs e) {
        short[] xOffsets = path.getXOffsets(), yOffsets = path.getYOffsets();

        // frameIndex advances before it is used, so each event draws the next frame. yOffsets
        // is indexed the same way and needs at least as many entries as xOffsets.
        ++control.frameIndex;
        // Past the last frame, the pending state is applied, cleared, and FrameRunnable posted.
        if (control.frameIndex >= xOffsets.length) {
            control.applyState(control.pendingState);
            control.pendingState = null;
            MainThreadRunner.getInstance().post(new FrameRunnable(this));
            return;
        }
        // With left 100, offset 4 and scaleX 1.5, x is 106.
        int x = (int) (control.getLeft() + xOffsets[control.frameIndex] * control.scaleX);
        int y = (int) (control.getTop() + yOffsets[control.frameIndex] * control.scaleY);
        control.moveX(x);
        control.moveY(y);
    }
}
