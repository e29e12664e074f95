package unnamed;

import com.fenvetro.mobtr.api.DecimalValue;

public class DoubleArrayView
  implements IndexedValueSource
{
  private final double[] values;

  @Override
  public double valueAt(int index)
  {
    return this.values[index];
  }

  /**
   * Keeps the caller's array itself, so later writes to it show through valueAt.
   */
  public DoubleArrayView(double[] values) {
    this.values = values;
  }

  public static DoubleArrayView fromLongBits(long[] longBits)
  {
    double[] values = new double[longBits.length];
    for (int i = 0; i < values.length; i++) {
      values[i] = DecimalValue.toDouble(longBits[i]);
    }
    return new DoubleArrayView(values);
  }
}
