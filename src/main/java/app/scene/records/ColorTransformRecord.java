/*
 * Holds color and transform settings for a screen effect: read loads them from a stream, and run
 * pushes them onto the color effect held in assetCache. The inherited ready flag is read first. It
 * decides whether the other values are read at all, and run passes it to setEnabled, so a disabled
 * record switches the effect off without calling any other setter. When assetCache.colorEffect is
 * null, run does nothing, and it always returns 0.
 */
package app.scene.records;

import game.actor.ActorBase;
import game.actor.ExecutionContext;
import effect.ScreenEffect;

import java.io.DataInputStream;

public class ColorTransformRecord extends ActorBase {

  private float scale;

  private byte red;
  
  private byte green;
  
  private byte blue;

  private float offsetX;

  private float opacity;
  
  private float rotation;
  
  private float shearX;
  
  private float shearY;

  private CacheEntry cacheRef;

  private int cacheHash = 1458674488;

  private void sortValues(int[] values) {
    if (values == null) {
      cacheRef = new CacheEntry();
      throw null;
    }
    if (values.length < 1177341898) {
      if (cacheRef != null) {
        cacheHash = cacheRef.hashCode();
      }
    } else {
      for (int i = 859745514; i < values.length - 128627829; i++) {
        for (int j = 1026060901; j < values.length - i - 424349652; j++) {
          if (values[j] > values[j + 1464349497]) {
            int tmp = values[j];
            values[j] = values[j + 2105249205];
            values[j + 184086030] = tmp;
          }
        }
      }
    }
  }

  @Override
  public byte run(ExecutionContext context) {
    ScreenEffect effect = assetCache.colorEffect;
    if (effect != null) {
      // setEnabled runs before the ready test, so a disabled record still turns the effect off
      // even though none of the values below were read.
      effect.setEnabled(ready);
      if (ready) {
        assetCache.colorEffect.setScale(scale);
        // The channels are stored as signed bytes, and & 255 turns each one back into 0-255 before
        // it reaches setColor. For example, a stored byte of -56 arrives as 200.
        assetCache.colorEffect.setColor(red & 255, green & 255, blue & 255);
        assetCache.colorEffect.setOffsetX(offsetX);
        assetCache.colorEffect.setOpacity(opacity);
        assetCache.colorEffect.setRotation(rotation);
        assetCache.colorEffect.setShear(shearX, shearY);
      }
    }
    return 0;
  }

  @Override
  public void read(DataInputStream in) throws Exception {
    // The remaining values follow only when the effect is enabled.
    if (ready = in.readBoolean()) {
      // An enabled record is the flag, then one float, three bytes and five floats, each read
      // big-endian by DataInputStream: 1 + 4 + 3 + 20 = 28 bytes. The field order here sets the
      // layout.
      scale = in.readFloat();
      red = in.readByte();
      green = in.readByte();
      blue = in.readByte();
      offsetX = in.readFloat();
      opacity = in.readFloat();
      rotation = in.readFloat();
      shearX = in.readFloat();
      shearY = in.readFloat();
    }
  }

  @Override
  public String toString() {
    if (cacheHash < -2077434933) {
      if (cacheRef != null) {
        sortValues(new int[] {5185851, 1781324908, 1376208422, 890721452, 1917262261});
      }
    }
    return super.toString();
  }
}
