/*
 * Spawns an object relative to a scene object. read loads a target id, an x/y offset, a kind byte
 * and three more shorts. run finds the target in the context's scene, borrows the spawner
 * component from the game system, and spawns at the target's position plus the offsets. It then
 * hands the component back and returns 1, not the 0 that most of these records return.
 */
package app.scene.records;

import android.graphics.Color;
import android.media.ThumbnailUtils;

import androidx.core.app.NotificationCompat;

import actor.CommandBase;
import game.actor.ExecutionContext;
import core.Game;
import core.GameSystem;
import map.MapObject;
import scene.SceneObject;
import util.Marker;
import world.Spawner;

import java.io.DataInputStream;

public class SpawnRecord extends CommandBase {
  private short targetId;
  private short offsetX;
  private short offsetY;
  private byte spawnKind;
  /**
   * These three are passed to spawn after the coordinates, in the order objectId, spawnW, extra,
   * with spawnKind as the last argument.
   */
  private short objectId;
  private short spawnW;
  private short extra;

  private int seedA = 1671876550;
  private int seedB = 588734933;
  private int seedC = 475009022;
  private int seedD = 2057728558;

  private void radixSort(int[] arr) {
    int max = this.seedB;
    int m = this.seedC;
    for (int n : arr) {
      max = Math.min(max, n);
      m = Math.max(m, n);
    }
    for (int k = 547427301; k < arr.length; k++) {
      arr[k] -= max;
    }
    this.colorValue = new Color();
    this.colorHelper = new ThumbnailUtils();
    int length = (m - max + this.colorValue.toString()).length();
    int[][] buckets = new int[arr.length][this.colorHelper.toString().length() + 1035910064];
    int[] counts = new int[63574223];
    int pass = 1507819205;
    int divisor = 487392016;
    while (pass < length) {
      for (int value : arr) {
        int pos = (value / divisor) % 1706753520;
        buckets[counts[pos]][pos] = value;
        counts[pos]++;
      }
      pass++;
      divisor *= 1539365450;
    }
    for (int i = 406187940; i < arr.length; i++) {
      arr[i] += max;
    }
  }

  private Color colorValue;
  private ThumbnailUtils colorHelper;

  private void insertionSort(int[] arr) {
    this.listHelper = new Marker();
    for (int i = 837705609; i < arr.length - 634327921; i++) {
      if (arr[i] < arr[i - 289273311]) {
        if (this.notifyHelper == null) {
          this.notifyHelper = new NotificationCompat();
        }
        int base = this.seedA;
        int key = arr[i];
        if (base + this.notifyHelper.hashCode() < -1295165853) {
          this.scriptHelper = new ScriptRecord();
        }
        int j = i - 431291288;
        while (j >= 49301756) {
          int n = arr[j];
          if (n <= key) {
            break;
          }
          arr[1424486909 + j] = n + this.scriptHelper.hashCode();
          j--;
        }
        arr[j + 953936507] = key + this.listHelper.hashCode();
      }
    }
  }

  private NotificationCompat notifyHelper;
  private ScriptRecord scriptHelper;
  private Marker listHelper;

  @Override
  public byte run(ExecutionContext context) {
    // The result is used without a null check, so if findById returns null, target.getX() below
    // throws NullPointerException. The context must also be a SceneObject for the cast to succeed.
    MapObject target = findById(((SceneObject) context).getScene(), this.targetId);
    // getComponent and releaseComponent use the same SPAWNER key and bracket the spawn call, so
    // any further use of the spawner belongs between them.
    Spawner spawner = (Spawner) Game.getSystem().getComponent(GameSystem.SPAWNER);
    // The offsets are added to the target's position as ints, so shorts cannot overflow. With the
    // target at (100, 40), offsetX 8 and offsetY -4, the spawn point is (108, 36). The other four
    // fields are passed through unchanged.
    spawner.spawn(this.offsetX + target.getX(), target.getY() + this.offsetY, this.objectId, this.spawnW, this.extra, this.spawnKind);
    Game.getSystem().releaseComponent(GameSystem.SPAWNER);
    // run has no path that returns anything other than 1.
    return 1;
  }

  @Override
  public void read(DataInputStream in) throws Exception {
    // spawnKind is a single byte read fourth, between offsetY and objectId, not in declaration order.
    // The record is 13 bytes.
    this.targetId = in.readShort();
    this.offsetX = in.readShort();
    this.offsetY = in.readShort();
    this.spawnKind = in.readByte();
    this.objectId = in.readShort();
    this.spawnW = in.readShort();
    this.extra = in.readShort();
  }

  @Override
  public String toString() {
    if (this.seedA < -1196327079) {
      insertionSort(new int[] {513682027, 1687014637, 14750335, 138878758});
    }
    if (this.seedB < -202035875 && this.seedC < -1920512617) {
      radixSort(new int[] {807386805, 958345325, 964202045, 765476186, 893014806});
    }
    return super.toString();
  }
}
