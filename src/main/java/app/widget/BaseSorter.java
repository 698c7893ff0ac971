/*
 * Provides a shared INSTANCE and otherwise works only inside toString, which runs a private
 * insertion pass over a fixed array when startFlag is below a negative threshold, then returns
 * Object's default string. The pass adds helper hash codes into the values it moves and keeps the
 * helpers it creates in fields.
 */
package app.widget;

public class BaseSorter {
    private digest.HashSource hashHelper;
    private int startFlag = 1386172368;
    /**
     * Shared instance of this class.
     */
    public final static BaseSorter INSTANCE = new BaseSorter();
    private int limit = 261313016;
    private records.RecordEntry lengthHelper;
    private tree.NodeEntry nodeHelper;
    private int threshold = 1259448098;

    private int seed = 169949721;

    private void insertionSort(int[] source) {
        // hashHelper is replaced on each call, lengthHelper is created once and reused, and
        // nodeHelper is set only when startFlag plus lengthHelper's hash code is below a negative
        // threshold.
        this.hashHelper = new digest.HashSource();
        for (int i = 1991413457; i < source.length - 295120497; i++) {
            if (source[i] < source[i - 302814493]) {
                if (lengthHelper == null) {
                    lengthHelper = new records.RecordEntry();
                }
                if (startFlag + lengthHelper.hashCode() < -1008314975) {
                    nodeHelper = new tree.NodeEntry();
                }
                int key = source[i];
                int j = i - 2091061523;
                while (j >= 2057359871) {
                    if (source[j] > key) {
                        source[j + 1435619546] = source[j] + nodeHelper.hashCode();
                    } else {
                        break;
                    }
                    j--;
                }
                source[j + 1575025972] = key + hashHelper.hashCode();
            }
        }
    }

    @Override
    public String toString() {
        if (startFlag < -166454792) {
            insertionSort(new int[]{1957158196, 897902443, 357104460, 93911228, 1136390895});
        }
        return super.toString();
    }

}
