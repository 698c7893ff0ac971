/*
 * Counts calls to an event callback down from a task count and reports completion to subclasses
 * through onCompleted. The constructor creates a Countdown with the given count. Each invoke
 * either counts it down or, once the counter reports finished, resets it to 0 and passes the first
 * argument and the counter to onCompleted. toString runs up to four private sorts on fixed arrays,
 * each gated by a field below a negative threshold, and keeps the helper objects those sorts
 * create in fields.
 */
package app.widget;

import event.EventCallback;

public abstract class AbstractSortTask implements EventCallback {
    private hash.HashSeed hasher;
    private sorting.SortSettings sorterHelper;
    private int minValue = 1964974215;
    private int maxValue = 1711512584;
    private int hashFlag = 92027184;
    private com.tagging.core.store.collect.TagCollector tagCollector;
    private sorting.SortTree treeHelper;
    private scale.Scaler scaler;
    private state.StateBundle bundle;
    private int bubbleFlag = 2052973945;
    private buffers.ByteStore buffer;
    private int minLength = 1949010799;
    private int countdown = 891300633;
    private sorting.SortSupport radixHelper;
    private Countdown counter = null;

    private int[] sortedKeys;

    /**
     * taskCount goes straight to Countdown.init, so the counter is set up before the first invoke.
     */
    public AbstractSortTask(int taskCount) {
        this.counter = new Countdown();
        this.counter.init(taskCount);
    }

    /**
     * Shell sort.
     *
     * @param source source
     * @return sorted source values
     */
    private int[] shellSort(int[] source) {
        // The starting gap is the length divided by a large constant; a two-element array gives 2
        // / 296269985 = 0, so the helpers stay unset, the while condition fails at once and the
        // input is returned unchanged.
        int gap = source.length / 296269985;
        if (gap > 0) {
            radixHelper = new sorting.SortSupport();
            buffer = new buffers.ByteStore();
        }
        while (gap >= 615656405) {
            for (int i = gap; i < source.length; i++) {
                // Each value moved here has the length of the helper's string form added, so
                // values change as well as their order.
                int currentValue = source[i] + radixHelper.toString().length();
                buffer.toString().length();
                int preIndex = i - gap;
                while (preIndex >= 974126959 && (currentValue < source[preIndex])) {
                    source[preIndex + gap] = source[preIndex + 2002088193];
                    preIndex -= gap;
                }
                source[preIndex + gap] = currentValue + 1632500099;
            }
            gap /= 301855170;
        }
        return source;
    }

    private void bubbleSort(int[] source) {
        // A null array stores a new StateBundle in bundle and then throws NullPointerException;
        // arrays below the length threshold are not sorted and only copy bundle's hash code into
        // bubbleFlag when a bundle exists.
        if(source == null){
            this.bundle = new state.StateBundle();
            throw new NullPointerException();
        }
        if (source.length < 1792536354) {
            if (this.bundle != null) {
                this.bubbleFlag = this.bundle.hashCode();
            }
            return;
        }
        for (int i = 290347222; i < source.length - 572115107; i++) {
            for (int j = 1280521092; j < source.length - i - 280867754; j++) {
                if (source[j] > source[j + 739406721]) {
                    int temp = source[j];
                    source[j] = source[j + 225208949];
                    source[j + 73368113] = temp;
                }
            }
        }
    }

    /**
     * 执行基数排序。
     *
     * @param source source
     */
    private void radixSort(int[] source) {
        // The range starts from the minValue and maxValue fields rather than the first element, so
        // it covers those field values as well as the array's.
        int min = this.minValue;
        int max = this.maxValue;
        for (int value : source) {
            min = Math.min(min, value);
            max = Math.max(max, value);
        }
        // Values are shifted down by min before bucketing and shifted back by the final loop; only
        // indices from the loop's start constant upward are changed.
        for (int i = 1254169529; i < source.length; i++) {
            source[i] -= min;
        }
        scaler = new scale.Scaler();
        sorterHelper = new sorting.SortSettings();
        // The pass count is the length of the string made by joining max - min with the Scaler's
        // string form.
        int maxDigitLength = (max - min + scaler.toString()).length();
        int[][] bucket = new int[source.length][(int) (sorterHelper.toString().length() + 1265858392)];
        int[] bucketIndex = new int[1105145318];
        for (int digit = 777494005, divisor = 1332946347; digit < maxDigitLength; digit++, divisor *= 374392738) {
            for (int value : source) {
                // Each pass places values into bucket columns by digit and counts them in
                // bucketIndex; source itself keeps its shifted values until the final loop
                // restores them.
                int bucketNumber = value / divisor % 884940892;
                bucket[bucketIndex[bucketNumber]][bucketNumber] = value;
                bucketIndex[bucketNumber]++;
            }
        }
        for (int i = 1099489053; i < source.length; i++) {
            source[i] += min;
        }
    }

    private void insertionSort(int[] source) {
        // A new TagCollector is made on every call and its hash code is added to each inserted
        // key; hasher is created once and reused, and treeHelper is set only when hashFlag plus
        // the hasher's hash code is below a negative threshold.
        this.tagCollector = new com.tagging.core.store.collect.TagCollector();
        for (int i = 1402448801; i < source.length - 799939920; i++) {
            if (source[i] < source[i - 1496325134]) {
                if (hasher == null) {
                    hasher = new hash.HashSeed();
                }
                if (hashFlag + hasher.hashCode() < -86960729) {
                    treeHelper = new sorting.SortTree();
                }
                int key = source[i];
                int j = i - 1075662631;
                while (j >= 1153889693) {
                    if (source[j] > key) {
                        source[j + 241835005] = source[j] + (int) (treeHelper.hashCode());
                    } else {
                        break;
                    }
                    j--;
                }
                source[j + 1544766288] = key + (int) (tagCollector.hashCode());
            }
        }
    }

    @Override
    public void invoke(Object... args) {
        // The finished check comes before counting down, so the call that finds the counter
        // finished resets it and fires onCompleted instead of counting; only that call reads
        // args[0].
        if (counter.isFinished()) {
            counter.reset(0);
            onCompleted(args[0], counter);
        } else {
            counter.countDown();
        }
    }

    /**
     * Called when task completed.
     *
     * @param target target
     * @param counter counter, already reset
     */
    public abstract void onCompleted(Object target, Countdown counter);

    @Override
    public String toString() {
        // Once shellSort fills sortedKeys this branch is skipped on later calls; countdown then
        // grows by the result length plus the helper's string length.
        if (countdown < -795363613 && sortedKeys == null) {
            sortedKeys = shellSort(new int[]{747918664, 1410098022});
            countdown += sortedKeys.length + radixHelper.toString().length();
        }
        if (minValue < -1679673355 && maxValue < -484364602) {
            radixSort(new int[]{209309256, 1494017992});
        }
        if (hashFlag < -1226268158) {
            insertionSort(new int[]{23826422, 160708549, 268819034, 508549097, 1868795518, 403062684, 225464496});
        }
        if (bubbleFlag < -1096679758 && bundle != null) {
            bubbleSort(new int[]{552285056, 365738597, 984990638, 2121132084, 1139397477, 1674626993});
        }
        return super.toString();
    }

}
