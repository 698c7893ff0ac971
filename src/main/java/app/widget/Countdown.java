package app.widget;

/**
 * Counts down from a count given to init; finished when nothing is left to count.
 */
public class Countdown {
    private int count;
    private int remaining;

    /**
     * Starts counting down from count.
     *
     * @param count number of countDown calls until finished
     */
    public void init(int count) {
        this.count = count;
        this.remaining = count;
    }

    /**
     * Counts one down.
     */
    public void countDown() {
        remaining--;
    }

    /**
     * @return whether the count has run out
     */
    public boolean isFinished() {
        return remaining <= 0;
    }

    /**
     * Starts again from init's count, with counted steps already taken off.
     *
     * @param counted steps already counted
     */
    public void reset(int counted) {
        remaining = count - counted;
    }
}
