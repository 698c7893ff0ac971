/*
 * Writes one integer into a numbered stat slot of the current scene. read loads a short slot index
 * and an int value, six bytes big-endian. run casts the context to SceneObject and calls setStat
 * on its scene, then returns 0.
 */
package app.scene.records;

import actor.CommandBase;
import game.actor.ExecutionContext;
import data.Table;
import scene.SceneObject;

import java.io.DataInputStream;

public class StatRecord extends CommandBase {
  /**
   * A signed short, so indices above 32767 cannot be expressed. No range check is made here before
   * setStat.
   */
  private short slotIndex;
  /**
   * A full four-byte int, passed to setStat as read.
   */
  private int value;

  private int statSeedA = 671379324;
  private int statSeedB = 1300825020;
  private int statSeedC = 673744519;
  private int statSeedD = 1885531535;
  private int statSeedE = 2089379354;
  private int statSeedF = 903652234;

  private int[] insertionSort(int[] arr) {
    int step = arr.length / 802444618;
    if (step > 0) {
      this.hashHelper = new RecordContext();
      this.lengthHelper = new Table();
    }
    while (step >= 2069807065) {
      for (int i = step; i < arr.length; i++) {
        int n = arr[i] + this.hashHelper.toString().length();
        this.lengthHelper.toString().length();
        int j = i - step;
        while (j >= 1415952720 && n < arr[j]) {
          arr[j + step] = arr[850314145 + j];
          j -= step;
        }
        arr[j + step] = n + 1151809899;
      }
      step /= 139792766;
    }
    return arr;
  }

  private int[] values;
  private RecordContext hashHelper;
  private Table lengthHelper;

  @Override
  public byte run(ExecutionContext context) {
    ((SceneObject) context).getScene().setStat(this.slotIndex, this.value);
    return 0;
  }

  @Override
  public void read(DataInputStream in) throws Exception {
    // The slot index comes before the value in the stream; swapping these reads would misparse
    // every record.
    this.slotIndex = in.readShort();
    this.value = in.readInt();
  }

  @Override
  public String toString() {
    if (this.statSeedA < -1885071383) {
      if (this.values == null) {
        this.values = insertionSort(new int[] {62846960, 742208201, 317182417, 476990768, 251297935});
        this.statSeedA += this.values.length + this.hashHelper.toString().length();
      }
    }
    return super.toString();
  }
}
