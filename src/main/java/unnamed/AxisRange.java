/*
 * Holds a price axis range and converts between prices and pixel rows for a given height. setRange
 * sets min, max and span and clears the step. setDivisions may then widen the range to whole
 * multiples of a nice step. computeTicks returns the first grid line and the step, reusing that
 * fixed step when one is set. Until setRange is called, min and max are infinite and isValid is
 * false.
 */
package unnamed;

import com.fenvetro.mobtr.api.DecimalUtil;

/**
 * Maps the price range [min, max] onto pixel rows, with max at the top.
 */
public class AxisRange {
   /**
    * NaN means no step is fixed, so computeTicks derives one from height and gridStep.
    */
   protected double step = Double.NaN;

   // span = max - min
   protected double span;

   // min & max can be adjusted to whole steps by setDivisions
   protected double min = Double.NEGATIVE_INFINITY;
   protected double max = Double.POSITIVE_INFINITY;

   /**
    * min is not required to be below max; isValid reports a bad range later.
    */
   public void setRange(double min, double max) {
      span = max - min;
      this.min = min;
      this.max = max;
      // A new range drops any step fixed by setDivisions, so computeTicks recomputes it.
      this.step = Double.NaN;
   }

   /**
    * Given method receives a height to draw a grid and calculates required grid step
    * @param height - the total height available for the grid
    * @param gridGapDips - the min space between the grid lines in DIPS
    */
   public void setDivisions(int height, double gridGapDips) {
      // E.g. min 3, max 97, height 400, gap 50: 8 divisions, 94 / 8 = 11.75 rounds to step 20,
      // giving min 0 and max 100. With zero divisions nothing changes.
      int divisions = (int)(height / gridGapDips);
      if (divisions == 0)
         return;
      step = NiceNumbers.roundToNiceStep(span / divisions);
      // Rounding max up and min down can only widen the range, so the original prices stay inside
      // it.
      max = Math.ceil(max / step) * step;
      min = Math.floor(min / step) * step;
      // Recomputed after widening, otherwise priceToPixel would scale by the old span.
      span = max - min;
   }

   /**
    * @param price Price of corresponding Y we want to calculate
    * @param height Area of drawing
    *
    * @return Y coordinate (relative to top edge) for requested price  
    */
   public int priceToPixel(double price, int height) {
      // infinite prices map to the top or bottom edge
      if (Double.isInfinite(price))
         return price > 0 ? 0 : height;
      if (Double.isNaN(price))
         throw new IllegalArgumentException("Can't calculate Y for NaN price");
      // Y grows downward: max maps to 0 and min to height.
      return height - (int) (height * (price - min) / span);
   }


   /**
    * Also false when max equals min, which would leave span zero for the pixel scaling.
    */
   public boolean isValid() {
      return min != Double.NEGATIVE_INFINITY && max != Double.POSITIVE_INFINITY && max > min;
   }


   /**
    * Returns the first tick above min and the tick step, or null for an invalid range or a height
    * below gridStep. A step from setDivisions takes precedence.
    */
   public TickStep computeTicks(int height, int gridStep, int calculatedDivisionsDecimals) {
      if (!isValid())
         return null;

      // Returns min itself as the first tick, because setDivisions has already aligned min to the
      // step.
      if (!Double.isNaN(step))
         return new TickStep(min, step);

      // Larger counts are thinned, with int truncation, e.g. 25 becomes 15.
      int divisions = height / gridStep;
      // Integer division, e.g. height 90 with gridStep 100 gives 0 divisions and no ticks.
      if (divisions == 0)
         return null;
      if (divisions > 20) {
         // The compound assignment casts back to int, e.g. 30 becomes 18, 15 * 0.7 = 10.5 becomes
         // 10, and 8 * 0.8 = 6.4 becomes 6.
         divisions *= 0.6;
      } else if (divisions > 12) {
         divisions *= 0.7;
      } else if (divisions > 5) {
         divisions *= 0.8;
      }
      // E.g. span 94 with 6 divisions gives about 15.7 before rounding to a nice step.
      double tickValue = NiceNumbers.roundToNiceStep(span / divisions);
      // Integer.MAX_VALUE disables this. A shorter string after rounding to the given decimals
      // replaces the step, and a step rounded to 0 becomes 10^-decimals.
      if (calculatedDivisionsDecimals != Integer.MAX_VALUE) {
         int hexValue = DecimalUtil.encodeWithPrecision(tickValue, calculatedDivisionsDecimals, calculatedDivisionsDecimals);
         String hexStr = DecimalUtil.format(hexValue);
         String tickStrValue = String.valueOf(tickValue);
         if (hexStr.length() < tickStrValue.length()) {
            tickValue = DecimalUtil.toDouble(hexValue);
            if (tickValue == 0)
               tickValue =  Math.pow(10, -calculatedDivisionsDecimals);
         }
      }
      // First multiple of the step strictly above min, e.g. min 3, step 20 gives 20; min 20 gives
      // 40.
      double value = Math.floor(min / tickValue + 1) * tickValue;
      // E.g. with height 400, a first tick that maps below row 360 is moved one step up.
      int topY = priceToPixel(value, height);
      // Keeps the first tick out of the bottom tenth of the area.
      if (topY > 0.9 * height)
         value += tickValue;
      return new TickStep(value, tickValue);
   }

   /**
    * @param y Y coordinate
    * @param height area of drawing
    *
    * @return Price value of y coordinate (Y coordinate related to top edge)
    */
   public double pixelToPrice(int y, int height) {
      // Inverse of priceToPixel without the int truncation.
      return min + span * (1 - y / (double)(height));
   }

   public double getMax() {
      return max;
   }

   public double getMin() {
      return min;
   }

   /**
    * step is not compared, so axes differing only in step are equal.
    */
   @Override
   public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;

      AxisRange that = (AxisRange) o;

      // Double.compare, unlike ==, counts NaN as equal to NaN, so two axes with NaN fields still
      // compare equal.
      if (Double.compare(that.max, max) != 0) return false;
      if (Double.compare(that.min, min) != 0) return false;
      if (Double.compare(that.span, span) != 0) return false;

      return true;
   }

   @Override
   public int hashCode() {
      // Mixes max, min and span with the usual 31 multiplier, the same three fields that equals
      // compares.
      int result;
      long temp;
      // Both zeros compare equal to +0.0, so each hashes to 0.
      temp = max != +0.0d ? Double.doubleToLongBits(max) : 0L;
      // Folds the 64-bit pattern into an int by xoring its high half into its low half.
      result = (int) (temp ^ (temp >>> 32));
      temp = min != +0.0d ? Double.doubleToLongBits(min) : 0L;
      result = 31 * result + (int) (temp ^ (temp >>> 32));
      temp = span != +0.0d ? Double.doubleToLongBits(span) : 0L;
      result = 31 * result + (int) (temp ^ (temp >>> 32));
      return result;
   }
}
