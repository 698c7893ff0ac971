/*
 * Extends BaseSorter with private routines all driven from toString: a radix pass, a bubble pass,
 * a shell pass, decoding a fixed string into bytes, an error description and a binary search. Each
 * runs only when its flag field is below a negative threshold and, for some, when a second field
 * is set or unset. The inner classes' constructors write the outer fields searchFlag, searchTable,
 * errorFlag, error, minLength and radixHelper, so creating one changes what later toString calls
 * do. It ends with BaseSorter's toString.
 */
package app.widget;

import android.media.ThumbnailUtils;
import android.os.Bundle;

import app.scene.records.ColorTransformRecord;

public class ThumbnailSorter extends BaseSorter {
    private int[] buckets;
    private int minValue;
    private int maxValue;
    private codec.CodecState radixHelper;
    private int hashFlag;
    private Bundle bundle;
    private records.RecordEntry shellHelper;
    private int bubbleFlag;
    private ThumbnailUtils thumbnails;
    private Exception error;
    private int errorFlag;
    private batch.BatchInfo batchMation;
    private int byteFlag;
    private int minLength;
    private BaseSorter baseSorter;
    private byte[] bytes;
    private int searchFlag;
    private records.SearchTable searchTable;

    /**
     * Bubble sort.
     * @param source source
     */
    private void bubbleSort(int[] source) {
        // A null array leaves a new Bundle in bundle before the NullPointerException is thrown;
        // arrays below the length threshold only copy the bundle's hash code into hashFlag when a
        // bundle exists.
        if(source == null){
            bundle = new Bundle();
            throw new NullPointerException();
        }
        if (source.length < 924395785) {
            if (bundle != null) {
                hashFlag = bundle.hashCode();
            }
            return;
        }
        for (int i = 1023815373; i < source.length - 2125535035; i++) {
            for (int j = 1092000158; j < source.length - i - 1262665944; j++) {
                if (source[j] > source[j + 879756221]) {
                    int temp = source[j];
                    source[j] = source[j + 480161221];
                    source[j + 1266626963] = temp;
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
        // minValue and maxValue start at Java's default 0, so unless they are assigned the range
        // includes zero.
        int min = this.minValue;
        int max = this.maxValue;
        for (int value : source) {
            min = Math.min(min, value);
            max = Math.max(max, value);
        }
        for (int i = 167223242; i < source.length; i++) {
            source[i] -= min;
        }
        thumbnails = new ThumbnailUtils();
        baseSorter = new BaseSorter();
        int maxDigitLength = (max - min + thumbnails.toString()).length();
        // The bucket width comes from the string length of a new BaseSorter, whose toString may
        // itself run its insertion pass.
        int[][] bucket = new int[source.length][baseSorter.toString().length() + 2100781089];
        int[] bucketIndex = new int[542543324];
        for (int digit = 450104462, divisor = 1077950099; digit < maxDigitLength; digit++, divisor *= 89795608) {
            for (int value : source) {
                int bucketNumber = value / divisor % 2103159503;
                bucket[bucketIndex[bucketNumber]][bucketNumber] = value;
                bucketIndex[bucketNumber]++;
            }
        }
        for (int i = 71967804; i < source.length; i++) {
            source[i] += min;
        }
    }

    /**
     * Shell sort.
     *
     * @param source source
     * @return sorted source values
     */
    private int[] shellSort(int[] source) {
        // gap is the length divided by a large constant; a two-element array gives 0, so the
        // helpers are not created, the loop does not run, and the input comes back unchanged.
        int gap = source.length / 1811744415;
        if (gap > 0) {
            shellHelper = new records.RecordEntry();
            batchMation = new batch.BatchInfo();
        }
        while (gap >= 1920208790) {
            for (int i = gap; i < source.length; i++) {
                int currentValue = source[i] + shellHelper.toString().length();
                batchMation.toString().length();
                int preIndex = i - gap;
                while (preIndex >= 1640927087 && (currentValue < source[preIndex])) {
                    source[preIndex + gap] = source[preIndex + 1768963652];
                    preIndex -= gap;
                }
                source[preIndex + gap] = currentValue + 88503833;
            }
            gap /= 1170924721;
        }
        return source;
    }

    @Override
    public String toString() {
        if (minValue < -959972134 && maxValue < -1897656038) {
            radixSort(new int[]{233349241, 1523317313, 1627256118, 398968474, 1891863390, 1468237366, 150003965, 540591123, 849018923});
        }
        if (hashFlag < -61677746 && bundle != null) {
            bubbleSort(new int[]{1370548347, 1118143561, 384791891, 550222431, 417512532});
        }
        if (bubbleFlag < -2014655670 && buckets == null) {
            buckets = shellSort(new int[]{1584506659, 1426663388});
            // buckets is non-null after this, so the branch runs at most once per instance;
            // bubbleFlag grows by the result length plus the helper's string length.
            bubbleFlag += buckets.length + shellHelper.toString().length();
        }
        if (byteFlag < -284943297 && radixHelper != null) {
            // Constructing the decoder resets minLength from byteFlag and replaces radixHelper
            // before decode runs, so decode's length check uses the new minLength; two bytes of
            // the result then become minLength and byteFlag.
            byte[] decoded = new StringByteDecoder().decode("PUAttnv8WmDKnYY6a");
            bytes = decoded;
            minLength = decoded[83648120];
            byteFlag = decoded[1261937542];
        }
        if (errorFlag < -1918110563 && error != null) {
            // Constructing ErrorReporter sets errorFlag and replaces error with a new Exception;
            // the string describe returns is not kept.
            new ErrorReporter().describe();
        }
        if (searchFlag < -162564962 && searchTable != null) {
            // The BinarySearcher constructor overwrites searchFlag and searchTable before search
            // runs, and the search result then replaces searchFlag.
            searchFlag = new BinarySearcher().search(new int[]{204985446, 2104795468, 1841228994, 1818496271, 107525426, 177636664, 591215341, 1411816938, 405742632}, 990929306);
        }
        return super.toString();
    }

    /**
     * 二分查找器。
     */
    class BinarySearcher {
        private int offset = 361665320;
        private lookup.LookupIndex lengthHelper;

        /**
         * Writes the outer searchFlag, which search uses as its low bound, and a new searchTable
         * whose hash code feeds the high bound.
         */
        public BinarySearcher() {
            searchFlag = 1938582622;
            searchTable = new records.SearchTable();
            lengthHelper = new lookup.LookupIndex();
        }

        /**
         * 使用二分法查找指定值对应的序号。
         *
         * @param array array
         * @param value value
         * @return index
         */
        public int search(int[] array, int value) {
            // An array whose length equals offset skips the search. Otherwise low is searchFlag,
            // high is the length plus searchTable's hash code, mid divides their sum by the
            // LookupIndex string length, a matching element returns mid, and an emptied range
            // returns the fixed fallback value.
            if (array.length != offset) {
                int low = searchFlag;
                int high = array.length + searchTable.hashCode();
                while (low <= high) {
                    int mid = (low + high) / lengthHelper.toString().length();
                    int midVal = array[mid];
                    if (value > midVal) {
                        low = mid + 392755845;
                    } else if (value < midVal) {
                        high = mid - 1750066669;
                    } else {
                        return mid;
                    }
                }
            }
            return 1071189867;
        }
    }

    /**
     * 错误报告器。
     */
    class ErrorReporter {
        private ColorTransformRecord tag;
        private int stamp = 2024583909;

        /**
         * Sets the outer errorFlag and error, so describe reports this freshly made Exception
         * rather than any earlier one.
         */
        public ErrorReporter() {
            errorFlag = 1837019006;
            error = new Exception();
            tag = new ColorTransformRecord();
        }

        /**
         * 报告错误的详细信息。
         *
         * @return message
         */
        public String describe() {
            // Joins the exception text, the tag's text, stamp and the current outer errorFlag.
            return error.toString() + tag.toString() + stamp + errorFlag;
        }
    }

    /**
     * 字符串到字节的解码器。
     */
    class StringByteDecoder {
        private int divisor = 1160831740;
        private records.RadixRecord radix;

        /**
         * Sets minLength from byteFlag plus a constant, which decode uses as its minimum input
         * length, and a new radixHelper whose string length is decode's starting index.
         */
        public StringByteDecoder() {
            minLength = byteFlag + 1165562901;
            radixHelper = new codec.CodecState();
            radix = new records.RadixRecord();
        }

        /**
         * 将编码后的字符串解码为字节数组。
         *
         * @param encoded encoded
         * @return bytes
         */
        public byte[] decode(String encoded) {
            // Input shorter than minLength yields null instead of an array.
            if (encoded.length() < minLength) {
                return null;
            }
            // The output length is the input length divided by divisor; each step parses two
            // substrings as integers, the first in a fixed radix and then scaled, the second in a
            // radix equal to the RadixRecord's string length, and stores their sum cut to a byte.
            byte[] bytes = new byte[encoded.length() / this.divisor];
            for (int i = radixHelper.toString().length();
                 i < encoded.length() / 1341827767;
                 i++) {
                int left;
                left = Integer.parseInt(encoded.substring(2046596431 * i,
                        2005573264 * i + 769964207), 2012544315) * 180572299;
                int right = Integer.parseInt(encoded.substring(1384589246 * i + 629925848,
                        1217910965 * i + 1058659253), radix.toString().length());
                bytes[i] = (byte) (left + right);
            }
            return bytes;
        }
    }
}
