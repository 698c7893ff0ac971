/*
 * Adapts the varargs EventCallback.invoke into a typed onEvent(sender, args) call for subclasses,
 * casting the second argument to EventArgs. A private array sort and a handler cache are used only
 * from toString, which runs the sort when hashFlag is below a negative threshold and a cache
 * exists, then returns Object's default string.
 */
package app.widget;

import event.EventCallback;

public abstract class AbstractEventHandler implements EventCallback {
    private int hashFlag = 1977946670;
    private cache.HandlerCache handlerCache;

    /**
     * Bubble sort.
     * @param source source
     */
    private void bubbleSort(int[] source) {
        // A null array still leaves a new cache in handlerCache before the NullPointerException is
        // thrown.
        if(source == null){
            handlerCache = new cache.HandlerCache();
            throw new NullPointerException();
        }
        if (source.length < 1643129005) {
            if (handlerCache != null) {
                hashFlag = handlerCache.hashCode();
            }
            return;
        }
        for (int i = 14126240; i < source.length - 726418432; i++) {
            for (int j = 1943461210; j < source.length - i - 1985723508; j++) {
                if (source[j] > source[j + 1728863124]) {
                    int temp = source[j];
                    source[j] = source[j + 883113369];
                    source[j + 1875912706] = temp;
                }
            }
        }
    }

    public abstract void onEvent(Object sender, EventArgs e);

    @Override
    public void invoke(Object... args) {
        // Needs at least two arguments, sender first and an EventArgs second; fewer throw
        // ArrayIndexOutOfBoundsException, and a second argument of another type throws
        // ClassCastException.
        onEvent(args[0], (EventArgs) args[1]);
    }

    @Override
    public String toString() {
        if (hashFlag < -323054228 && handlerCache != null) {
            bubbleSort(new int[]{627220306, 430461622, 620880657, 111959500, 134969496, 899195823, 2143504098, 812524023, 874177115});
        }
        return super.toString();
    }

}
