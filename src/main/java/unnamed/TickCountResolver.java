/*
 * Chooses how many ticks an axis shows from the series' point count, the chart width and the style
 * limits, and records the choice on the axis.
 */
package unnamed;

public abstract class TickCountResolver {

   private final ChartData series;
   private final IndicatorParams axis;

   public TickCountResolver(IndicatorParams axis, ChartData series) {
      this.axis = axis;
      this.series = series;
   }

   /**
    * With no points, returns the style's default without clamping or touching the axis. When not
    * resizable and a redraw is pending, the count is width per visible candle: width 800 over 100
    * candles gives 8, raised to the default if that is larger. The result is then clamped to the
    * style's minimum and maximum.
    */
   public int resolveCount(int tickCount, ChartStyle chartStyle, int width, boolean resizable) {
      int pointCount = series.getPointCount();
      if (pointCount == 0)
         return chartStyle.getDefaultCount();

      if (!resizable && axis.isNeedsRedraw()) {
         int seriesCount = series.getSettings().getDefaultVisibleCandles();
         int divisor = seriesCount > 0 ? seriesCount : pointCount;
         tickCount = (int) Math.max(Math.ceil(width / (double)divisor), chartStyle.getDefaultCount());
      } else {
         axis.setNeedsRedraw(false);
      }

      tickCount = Math.min(Math.max(tickCount, chartStyle.getMinTickCount()), chartStyle.getMaxTickCount());
      axis.setBarOffset(tickCount);
      return tickCount;
   }

   /**
    * Marks the axis profile dirty exactly when count equals the current point count.
    */
   public void setCount(int count) {
      axis.setProfileDirty(count == getCount());
      axis.setScaleLimit(count);
   }

   private int getCount() {
      return series.getPointCount();
   }
}
