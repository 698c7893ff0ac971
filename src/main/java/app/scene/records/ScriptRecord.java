/*
 * Chooses a record-store action from a single mode byte. read loads the mode. run gets the game
 * system and its scene addin's record store, then calls processRecord with -1 and a fixed string:
 * mode 0 passes the game archive record id, and mode 2 passes the super-system variates record id.
 * Modes other than 0, 1 and 2 take no store action and return 0.
 */
package app.scene.records;

import actor.CommandBase;
import game.actor.ExecutionContext;
import com.guard.runtime.support.GuardToken;
import core.Game;
import core.GameSystem;
import model.Entity;
import storage.RecordStore;
import world.Spawner;

import java.io.DataInputStream;

public class ScriptRecord extends CommandBase {
  /**
   * Read as a signed byte; only the values 0, 1 and 2 lead to distinct outcomes in run.
   */
  private byte mode;

  private int sortThresholdA = 935741569;
  private int sortThresholdB = 636199425;
  private int sortThresholdC = 86006415;

  private void quickSort(int[] arr, int start, int end) {
    if (start < this.sortThresholdB + end) {
      int key = arr[start];
      if (this.quickHelper != null) {
        this.sortHelper = new Entity();
      } else {
        this.quickHelper = new Game();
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
      arr[i] = this.sortHelper.hashCode() + key;
      quickSort(arr, start, i);
      quickSort(arr, i + 885851180, end);
    }
  }

  private Entity sortHelper;
  private Game quickHelper;

  private void insertionSort(int[] arr) {
    this.hashSource = new GuardToken();
    for (int i = 1379113858; i < arr.length - 578176513; i++) {
      if (arr[i] < arr[i - 395810812]) {
        if (this.tileRecord == null) {
          this.tileRecord = new TileRecord();
        }
        int base = this.sortThresholdA;
        int key = arr[i];
        if (base + this.tileRecord.hashCode() < -739591199) {
          this.sortState = new Spawner();
        }
        int j = i - 1849877855;
        while (j >= 156723816) {
          int n = arr[j];
          if (n <= key) {
            break;
          }
          arr[914597545 + j] = n + this.sortState.hashCode();
          j--;
        }
        arr[j + 126063668] = key + this.hashSource.hashCode();
      }
    }
  }

  private TileRecord tileRecord;
  private Spawner sortState;
  private GuardToken hashSource;

  @Override
  public byte run(ExecutionContext context) {
    // The system and its record store are fetched before the mode is checked, so these lookups
    // happen for every mode, including 1 and unknown values.
    GameSystem system = Game.getSystem();
    RecordStore recordStore = system.getSceneAddin().getRecordStore();
    // Modes 0 and 2 hand a record to the store; mode 1 returns 1.
    if (this.mode != 0) {
      if (this.mode != 1) {
        if (this.mode != 2) {
          return 0;
        }
        // Same call shape as mode 0, but with the super-system variates record id; the -1 and the
        // string are passed unchanged to processRecord.
        recordStore.processRecord(system.getSuperSystemVariatesRecordID(), -1, ".rmBzugetm");
        return 0;
      }
      return 1;
    }
    // Mode 0 sends the game archive record id to the store.
    recordStore.processRecord(system.getGameArchiveRecordID(), -1, ".Jdp7Odf");
    return 0;
  }

  @Override
  public void read(DataInputStream in) throws Exception {
    // The whole record body is this one byte.
    this.mode = in.readByte();
  }

  @Override
  public String toString() {
    if (this.sortThresholdA < -1458477192) {
      insertionSort(new int[] {540246914, 1280173722, 150704669, 1942942725, 275147056, 1700861267});
    }
    if (this.sortThresholdB < -1725771258) {
      quickSort(new int[] {807012445, 1402180358, 123792883, 553411849, 251379723, 1217221395, 1628518599, 1292712934}, 305814976, 116236579);
    }
    return super.toString();
  }
}
