/*
 * Posted by ClickHandler when its animation reaches the handler's index; reports click completion,
 * then the removed item when one is set.
 */
package app.widget;

class ClickRunnable implements Runnable {
    final ClickHandler handler;

    ClickRunnable(ClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.control.onClickFinished(BaseSorter.INSTANCE);
        if (handler.item != null) {
            handler.control.onItemRemoved(handler.item);
        }
    }
}
