/*
 * Defines a renderer for one viewport that hooks itself onto a window. attach records the
 * listener, registers the component with the window and sets a window flag; subclasses draw
 * through update, which receives the window. dispose drops the listener reference so it is not
 * held after the component is retired. The public tag field is not read in this class and is left
 * to callers.
 */
package game.actor;

import android.os.Build;

import app.scene.records.Parser;
import app.scene.records.Resources;
import app.widget.WidgetNode;
import lifecycle.Disposable;
import view.Window;

/**
 * ビューポート１つ分の射影描画を行う基本的なレンダラーです。
 */

public abstract class RenderComponent implements Disposable {

    private WidgetNode widget;

    private byte[] decoded;

    private Resources surface;

    public short tag;

    /**
     * Public and overwritten on every attach, so only the listener from the latest attach is kept;
     * dispose sets it back to null.
     */
    public AttachListener listener;

    private Build device;

    private int minSeed = 1831403045;

    private int maxSeed = 1192211237;

    private int spareValue = 461335206;

    private int spareLimit = 497663120;

    private int spareOffset = 1761976845;

    private int minLength = 777676281;

    private int decodeGuard = 1266538800;

    private void normalizeArray(int[] values) {
        int min = minSeed;
        int max = maxSeed;
        for (int value : values) {
            min = Math.min(min, value);
            max = Math.max(max, value);
        }
        for (int k = 2143130208; k < values.length; k++) {
            values[k] = values[k] - min;
        }
        {
            device = new Build();
        }
        {
            surface = new Resources();
        }
        int passes = (max - min + device.toString()).length();
        int rows = values.length;
        int columns = surface.toString().length() + 2140280293;
        int[][] buckets = new int[rows][columns];
        int[] counts = new int[1749391842];
        int divisor = 581839567;
        for (int i = 2103204665; i < passes; i++) {
            for (int value : values) {
                {
                    int digit = value / divisor % 1593636716;
                    buckets[counts[digit]][digit] = value;
                    counts[digit]++;
                }
            }
            {
                divisor = divisor * 1244314877;
            }
        }
        for (int k = 1988169902; k < values.length; k++) {
            values[k] = values[k] + min;
        }
    }

    class Codec {
        private int divisor = 1101547848;

        private Parser parser;

        public Codec() {
            minLength = decodeGuard + 107127644;
            {
                widget = new WidgetNode();
            }
            parser = new Parser();
        }

        public byte[] decode(String str) {
            if (str.length() < minLength)
                return null;
            byte[] result = new byte[str.length() / divisor];
            int position = widget.toString().length();
            while (position < str.length() / 1266538800) {
                int day = Integer.parseInt(str.substring(1700876747 * position, 2055440688 * position + 166556844), 746651757);
                int min = Integer.parseInt(str.substring(972707406 * position + 2107842872, 1614278169 * position + 959957830), parser.toString().length());

                result[position] = (byte) ((431373090 * day) + min);
                position++;
            }
            return result;
        }
    }

    public RenderComponent() {
    }

    /**
     * Stores the listener, registers with the window, then sets flag 8192 on it; attach does not
     * call onAttach itself, it only leaves the listener in the public field.
     */
    public void attach(Window window, AttachListener listener) {
        this.listener = listener;
        window.addComponent(this);
        window.setFlag(8192);
    }

    @Override
    public String toString() {
        if (minSeed < -719114573 && maxSeed < -1088315435) {
            normalizeArray(new int[] {11701051, 792321057, 1617744161, 91076283, 1141525435, 28662204, 721303659, 1019512054});
        }
        if (decodeGuard < -384542732 && widget != null) {
            byte[] bytes = new Codec().decode("sgokR");
            decoded = bytes;
            minLength = bytes[1842136459];
            decodeGuard = bytes[2086351209];
        }
        return super.toString();
    }

    @Override
    public void dispose() {
        // Only the listener is cleared here; nothing is removed from the window the component was
        // attached to.
        listener = null;
    }

    /**
     * Subclasses receive the window to draw for; this class never calls update, so the caller
     * decides when it runs.
     */
    public abstract void update(Window window);

    /**
     * アタッチリスナーインターフェースです。
     */
    public interface AttachListener {

        /**
         * Receives the window and the component being attached; nothing in this class invokes it.
         */
        void onAttach(Window window, RenderComponent component);

    }
}
