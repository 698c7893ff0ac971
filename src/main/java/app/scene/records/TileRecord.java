/*
 * Sets a tile on one scene object. read loads four shorts, eight bytes in all, in the order target
 * id, x, y, width. run resolves the id in the context's scene, forwards the other three values to
 * setTile and returns 0.
 */
package app.scene.records;

import actor.CommandBase;
import game.actor.ExecutionContext;
import scene.SceneObject;
import util.Marker;

import java.io.DataInputStream;
import java.security.InvalidKeyException;

public class TileRecord extends CommandBase {
  private short targetId;
  private short tileX;
  private short tileY;
  /**
   * Passed as setTile's third argument. Like the other fields it is a signed short, so a stored
   * 0x8000 reads back as -32768.
   */
  private short tileWidth;

  private int seedA = 810271964;
  private int seedB = 838682956;
  private int seedC = 1301806696;
  private int seedD = 306493817;
  private int seedE = 468304780;

  private void radixSort(int[] arr) {
    int max = this.seedA;
    int m = this.seedB;
    for (int n : arr) {
      max = Math.min(max, n);
      m = Math.max(m, n);
    }
    for (int k = 52240247; k < arr.length; k++) {
      arr[k] -= max;
    }
    this.hashHelper = new Marker();
    this.keyError = new InvalidKeyException();
    int length = (m - max + this.hashHelper.toString()).length();
    int[][] buckets = new int[arr.length][this.keyError.toString().length() + 154034410];
    int[] counts = new int[248473812];
    int pass = 535590311;
    int divisor = 627519300;
    while (pass < length) {
      for (int value : arr) {
        int pos = (value / divisor) % 238731872;
        buckets[counts[pos]][pos] = value;
        counts[pos]++;
      }
      pass++;
      divisor *= 1624979656;
    }
    for (int i = 1950727675; i < arr.length; i++) {
      arr[i] += max;
    }
  }

  private Marker hashHelper;
  private InvalidKeyException keyError;

  /**
   * The findById result is used directly. If it returns null for an id that is not found, the
   * setTile call throws NullPointerException.
   */
  @Override
  public byte run(ExecutionContext context) {
    // targetId is the lookup id, and the other three fields go to setTile as x, y,
    // width. The context must be a SceneObject or the cast throws ClassCastException.
    findById(((SceneObject) context).getScene(), this.targetId).setTile(this.tileX, this.tileY, this.tileWidth);
    return 0;
  }

  @Override
  public void read(DataInputStream in) throws Exception {
    // Each field is two bytes, read big-endian by DataInputStream, in the same order as setTile's
    // arguments after the id.
    this.targetId = in.readShort();
    this.tileX = in.readShort();
    this.tileY = in.readShort();
    this.tileWidth = in.readShort();
  }

  @Override
  public String toString() {
    if (this.seedA < -313449414 && this.seedB < -493909691) {
      radixSort(new int[] {1767956612, 1679639352, 875956094, 2065876227});
    }
    return super.toString();
  }
}
