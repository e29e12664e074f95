/*
 * Axis range whose setRange stores both bounds and their difference as span.
 */
package unnamed;

public class ChartSeries extends AxisRange {
   @Override
   public void setRange(double min, double max) {
      this.span = max - min;
      this.min = min;
      this.max = max;
   }
}
