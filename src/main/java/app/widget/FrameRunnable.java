/*
 * Posted by FrameHandler after the last frame; reports the finished move, then dispatches
 * MOVE_FINISHED with the target when one exists.
 */
package app.widget;

class FrameRunnable implements Runnable {
    final FrameHandler handler;

    FrameRunnable(FrameHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.control.onMoveFinished(BaseSorter.INSTANCE);
        if (handler.target != null) {
            handler.control.getNotifier().dispatch(ClickableControl.MOVE_FINISHED,
                    handler.target);
        }
    }
}
