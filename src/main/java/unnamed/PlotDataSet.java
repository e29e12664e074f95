/*
 * Series of synthetic subseries: for each plot descriptor it generates pointCount random values
 * and keeps them with the descriptor in a Hashtable under the keys "plotValues" and "plotTO". Name
 * and labels are null, type and axis index are 0, and it is always visible.
 */
package unnamed;

import java.util.Hashtable;

public class PlotDataSet implements Series {
    private ArrayFilterList series = new ArrayFilterList();

    public PlotDataSet(final ArrayFilterList plots, final int pointCount) {
        final int seriesCount = plots.size();
        for (int i = 0; i < seriesCount; i++) {
            final ArrayFilterList values = new ArrayFilterList();
            for (int j = 0; j < pointCount; j++)
                values.add(new Double((i + 1) * Math.sqrt(j * 5) + 15D * i + Math.random() * 10D));

            final Hashtable series = new Hashtable();
            series.put("plotValues", values);
            series.put("plotTO", plots.get(i));
            this.series.add(series);
        }

    }

    @Override
    public int getSubseriesCount() {
        return series.size();
    }

    public void setPlotTarget(final ChartSpan plotTO, final int seriesIndex) {
        ((Hashtable) series.get(seriesIndex)).put("plotTO", plotTO);
    }

    @Override
    public ChartSpan getPointAt(final int seriesIndex) {
        return (ChartSpan) ((Hashtable) series.get(seriesIndex)).get("plotTO");
    }

    @Override
    public double getValue(final int seriesIndex, final int index) {
        return ((Double) ((ArrayFilterList) ((Hashtable) series.get(seriesIndex)).get("plotValues")).get(index)).doubleValue();
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public LabelProvider getLabelAt(final int seriesIndex) {
        return null;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public int getAxisIndex() {
        return 0;
    }

    @Override
    public boolean isVisible() {
        return true;
    }
}
