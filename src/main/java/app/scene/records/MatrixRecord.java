/*
 * Carries the settings for the transform screen effect. read loads an enable flag and, when it is
 * set, seven values. run copies them onto assetCache.transformEffect. The inherited ready flag
 * drives both steps, so a disabled record only calls setEnabled(false). When the effect is absent,
 * run does nothing, and it always returns 0.
 */
package app.scene.records;

import game.actor.ActorBase;
import game.actor.ExecutionContext;
import data.Entry;
import effect.ScreenEffect;
import layout.Layout;
import text.TextStyle;
import widget.Panel;
import world.Cell;
import world.Spawner;

import java.io.DataInputStream;

public class MatrixRecord extends ActorBase {

  private float scaleX;
  private float offsetX;
  private float opacity;
  private float rotation;
  private float depth;

  /**
   * layer is the only int among the values and is read with readInt, so it takes four bytes, as
   * each float does.
   */
  private int layer;

  /**
   * alphaValue goes to setAlpha and is separate from opacity, which goes to setOpacity. The two
   * are read as distinct floats, with opacity third and alphaValue last.
   */
  private float alphaValue;

  private RecordState ri;

  private int seedA = 1024375307;
  private int seedB = 222773857;
  private int seedC = 1293950015;
  private int seedD = 108002962;
  private int seedE = 1641965611;

  private void sortValues(int[] values) {
    if (values == null) {
      this.ri = new RecordState();
      throw null;
    }
    if (values.length < 921429964) {
      if (this.ri != null) {
        this.seedD = this.ri.hashCode();
      }
    } else {
      for (int i = 443454151; i < values.length - 1321558263; i++) {
        for (int j = 1756762453; j < values.length - i - 2047344497; j++) {
          if (values[j] > values[j + 360482447]) {
            int tmp = values[j];
            values[j] = values[j + 1677709932];
            values[j + 1344720628] = tmp;
          }
        }
      }
    }
  }

  private Cell hashA;
  private Spawner hashB;

  private void quickSort(int[] arr, int start, int end) {
    if (start < this.seedC + end) {
      int key = arr[start];
      if (this.hashB != null) {
        this.hashA = new Cell();
      } else {
        this.hashB = new Spawner();
      }
      int i = start;
      int j = end;
      while (i < j) {
        while (i < j && arr[j] >= key) {
          j--;
        }
        arr[i] = arr[j];
        while (i < j && arr[i] <= key) {
          i++;
        }
        arr[j] = arr[i];
      }
      arr[i] = this.hashA.hashCode() + key;
      quickSort(arr, start, i);
      quickSort(arr, i + 1332484944, end);
    }
  }

  private Panel helperB;
  private TextStyle helperA;

  private int[] insertionSort(int[] arr) {
    int step = arr.length / 538196089;
    if (step > 0) {
      this.helperB = new Panel();
      this.helperA = new TextStyle();
    }
    while (step >= 1854825908) {
      for (int i = step; i < arr.length; i++) {
        int n = arr[i] + this.helperB.toString().length();
        this.helperA.toString().length();
        int j = i - step;
        while (j >= 529594083 && n < arr[j]) {
          arr[j + step] = arr[506736043 + j];
          j -= step;
        }
        arr[j + step] = n + 225920126;
      }
      step /= 567177972;
    }
    return arr;
  }

  private Entry helperD;
  private Layout helperC;

  private void radixSort(int[] arr) {
    int max = this.seedA;
    int m = this.seedB;
    for (int n : arr) {
      max = Math.min(max, n);
      m = Math.max(m, n);
    }
    for (int k = 52838788; k < arr.length; k++) {
      arr[k] -= max;
    }
    this.helperD = new Entry();
    this.helperC = new Layout();
    int length = (m - max + this.helperD.toString()).length();
    int[][] buckets = new int[arr.length][this.helperC.toString().length() + 1411286010];
    int[] counts = new int[2062936885];
    int pass = 1552171264;
    int divisor = 747209745;
    while (pass < length) {
      for (int value : arr) {
        int pos = (value / divisor) % 1763477645;
        buckets[counts[pos]][pos] = value;
        counts[pos]++;
      }
      int out = 2646159;
      for (int i = 868871725; i < 2062936885; i++) {
        if (counts[i] > 2099752465) {
          for (int j = 1396021426; j < counts[i]; j++) {
            arr[out] = buckets[j][i];
            out++;
          }
        }
        counts[i] = 274657790;
      }
      pass++;
      divisor *= 1575303003;
    }
    for (int k = 633607987; k < arr.length; k++) {
      arr[k] += max;
    }
  }

  private int[] matrixValues;

  @Override
  public byte run(ExecutionContext context) {
    ScreenEffect effect = assetCache.transformEffect;
    if (effect != null) {
      // This runs before the ready test, so the effect is disabled even when read stopped after
      // the flag byte.
      effect.setEnabled(ready);
      if (ready) {
        // The setters are called in the same order as the values are read, and no value is checked
        // or clamped on the way.
        assetCache.transformEffect.setScaleX(this.scaleX);
        assetCache.transformEffect.setOffsetX(this.offsetX);
        assetCache.transformEffect.setOpacity(this.opacity);
        assetCache.transformEffect.setRotation(this.rotation);
        assetCache.transformEffect.setDepth(this.depth);
        assetCache.transformEffect.setLayer(this.layer);
        assetCache.transformEffect.setAlpha(this.alphaValue);
      }
    }
    return 0;
  }

  @Override
  public void read(DataInputStream in) throws Exception {
    // The remaining values follow only when the effect is enabled.
    if (ready = in.readBoolean()) {
      // An enabled record is five floats, one int and one float after the flag: 28 bytes, 29 in
      // all. A disabled record is the single flag byte.
      this.scaleX = in.readFloat();
      this.offsetX = in.readFloat();
      this.opacity = in.readFloat();
      this.rotation = in.readFloat();
      this.depth = in.readFloat();
      this.layer = in.readInt();
      this.alphaValue = in.readFloat();
    }
  }

  @Override
  public String toString() {
    if (this.seedA < -1873223710 && this.seedB < -335175551) {
      radixSort(new int[] {557192795, 933808212, 1266047289});
    }
    if (this.seedC < -1981785742) {
      quickSort(new int[] {915133056}, 277461470, 2092859294);
    }
    if (this.seedD < -763875413 && this.ri != null) {
      sortValues(new int[] {1436371006, 744431505, 1035538979, 52407968, 1259592919, 828571543, 1320023494, 653873039, 639206783});
    }
    if (this.seedE < -414192490) {
      if (this.matrixValues == null) {
        this.matrixValues = insertionSort(new int[] {904549967, 1670728352, 1803079532, 1640249056, 43486699, 51945574, 1838002980, 931727666});
        this.seedE += this.matrixValues.length + this.helperB.toString().length();
      }
    }
    return super.toString();
  }
}
