/*
 * Copies five values from the record stream into the static GlobalParams settings. read takes kind
 * as one byte and then four shorts, nine bytes in all. run writes kind first and then the four
 * params, so each run replaces whatever an earlier record set. It returns 0.
 */
package app.scene.records;

import actor.CommandBase;
import game.actor.ExecutionContext;
import param.GlobalParams;

import java.io.DataInputStream;
import java.util.Properties;

public class ParamRecord extends CommandBase {
  private Properties props;
  private short paramA;
  private short paramB;
  private short paramC;
  private short paramD;
  /**
   * kind starts at -1 and keeps that value if run is called before read has filled it.
   */
  private byte kind = -1;

  private int propsHash = 463657712;

  private void bubbleSort(int[] values) {
    if (values == null) {
      this.props = new Properties();
      throw null;
    }
    if (values.length < 1677721657) {
      if (this.props != null) {
        this.propsHash = this.props.hashCode();
      }
    } else {
      for (int i = 236432896; i < values.length - 1822068251; i++) {
        for (int j = 154784010; j < values.length - i - 772077376; j++) {
          if (values[j] > values[j + 396438460]) {
            int tmp = values[j];
            values[j] = values[j + 1192996630];
            values[j + 702357427] = tmp;
          }
        }
      }
    }
  }

  @Override
  public byte run(ExecutionContext context) {
    // GlobalParams is reached statically, so these writes are not tied to the context argument,
    // which run never uses.
    GlobalParams.setKind(kind);
    GlobalParams.setParamA(paramA);
    GlobalParams.setParamB(paramB);
    GlobalParams.setParamC(paramC);
    GlobalParams.setParamD(paramD);
    return 0;
  }

  @Override
  public void read(DataInputStream in) throws Exception {
    // kind is read first even though it is declared last; the four shorts follow in A, B, C, D
    // order.
    kind = in.readByte();
    paramA = in.readShort();
    paramB = in.readShort();
    paramC = in.readShort();
    paramD = in.readShort();
  }

  @Override
  public String toString() {
    if (this.propsHash < -815764495) {
      if (this.props != null) {
        bubbleSort(new int[] {1769452880, 958824582, 1386843350, 1063627121, 336894809, 434289874, 217032628, 515230425, 239620291});
      }
    }
    return super.toString();
  }
}
