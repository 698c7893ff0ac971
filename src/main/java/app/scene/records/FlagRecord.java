/*
 * Sets or clears one flag bit on a scene object found by id. read loads the target id, the bit
 * number and the set/clear choice, in that order, four bytes in all. run looks the target up in
 * the context's scene and, if it is found, changes either its regular or its extended flag word. A
 * target that is not found is skipped without error, and run returns 0 in both cases.
 */
package app.scene.records;

import actor.CommandBase;
import game.actor.ExecutionContext;
import resource.ResourceLoader;
import scene.SceneObject;
import util.Marker;

import java.io.DataInputStream;

public class FlagRecord extends CommandBase {
  private short targetId;
  /**
   * The bit number is a signed byte: values below 32 address the regular flags, and 32 and above
   * address the extended ones.
   */
  private byte flagBit;
  /**
   * true sets the bit; false clears it.
   */
  private boolean setFlagMode;

  private int seedA = 1559485271;
  private int seedB = 914205331;
  private int seedC = 733622378;
  private int seedD = 951837596;
  private int seedE = 666569126;

  private void radixSort(int[] arr) {
    int max = this.seedA;
    int m = this.seedB;
    for (int n : arr) {
      max = Math.min(max, n);
      m = Math.max(m, n);
    }
    for (int k = 1514490694; k < arr.length; k++) {
      arr[k] -= max;
    }
    this.hashHelper = new Marker();
    this.keyHelper = new ResourceLoader();
    int length = (m - max + this.hashHelper.toString()).length();
    int[][] buckets = new int[arr.length][this.keyHelper.toString().length() + 1627587080];
    int[] counts = new int[478133284];
    int pass = 722077948;
    int divisor = 758790567;
    while (pass < length) {
      for (int value : arr) {
        int pos = (value / divisor) % 12164791;
        buckets[counts[pos]][pos] = value;
        counts[pos]++;
      }
      pass++;
      divisor *= 237972544;
    }
    for (int i = 290138727; i < arr.length; i++) {
      arr[i] += max;
    }
  }

  private Marker hashHelper;
  private ResourceLoader keyHelper;

  @Override
  public byte run(ExecutionContext context) {
    // The context must be a SceneObject, or this cast throws ClassCastException.
    SceneObject target = findById(((SceneObject) context).getScene(), this.targetId);
    if (target != null) {
      // Bits 0-31 use the regular flags, higher bits the extended ones.
      if (this.setFlagMode) {
        byte b = this.flagBit;
        // Example: flagBit 5 gives mask 1 << 5 = 32 on the regular flags, and flagBit 37 goes to
        // the extended flags as 1 << 5, also 32. Java takes int shift counts modulo 32. So a
        // negative bit such as -1 lands in this branch as 1 << 31, and bits of 64 and above wrap
        // within the extended word.
        if (b < 32) {
          target.setFlag(1 << b);
        } else {
          target.setExtendedFlag(1 << (b - 32));
        }
      } else {
        byte b = this.flagBit;
        // The clear branch splits at 32 exactly as the set branch does, so a given flagBit always
        // reaches the same word and mask in both modes.
        if (b < 32) {
          target.clearFlag(1 << b);
        } else {
          target.clearExtendedFlag(1 << (b - 32));
        }
      }
    }
    return 0;
  }

  @Override
  public void read(DataInputStream in) throws Exception {
    this.targetId = in.readShort();
    this.flagBit = in.readByte();
    this.setFlagMode = in.readBoolean();
  }

  @Override
  public String toString() {
    if (this.seedA < -216872787 && this.seedB < -1664286315) {
      radixSort(new int[] {1173816587, 429012395, 624407278, 1611224232, 844213865});
    }
    return super.toString();
  }
}
