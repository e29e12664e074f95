/*
 * ChartData filled with random values for a study description. setModel wraps each plot in a
 * PointAdapter, builds one PlotDataSet of 100 points over them and appends 100 random mid values.
 * Only the mid values and the series carry data; every other accessor returns a constant.
 */
package unnamed;

public class RandomChartModel implements ChartData {

    private StudyDesc model;
    private PlotDataSet plotSet;
    private ArrayFilterList values;

    public RandomChartModel() {
        values = new ArrayFilterList();
    }

    public StudyDesc getModel() {
        return model;
    }

    public void setModel(final StudyDesc model) {
        this.model = model;
        ArrayFilterList plots = new ArrayFilterList();
        for (int i = 0; i < model.getPlotCount(); i++) {
            final StudyPlot plotTO = model.getPlot(i);
            plots.add(new PointAdapter(plotTO));
        }

        plotSet = new PlotDataSet(plots, getPointCount());
        for (int i = 0; i < getPointCount(); i++) {
            double value = Math.random() * 10D - 5D;
            // Example with 2 subseries at point 5: 1·√25 + 15 gives 20, plus a random -5..5, so 15
            // to 25.
            value += plotSet.getSubseriesCount() / 2D * Math.sqrt(i * 5) + 15D * (plotSet.getSubseriesCount() / 2D);
            values.add(new Double(value));
        }

    }

    /**
     * Needs setModel to have run first; an index at or beyond the plot count is ignored.
     */
    public void replacePoint(final StudyPlot plotTO, final int index) {
        if (index < model.getPlotCount()) {
            PointAdapter pa = new PointAdapter(plotTO);
            plotSet.setPlotTarget(pa, index);
        }
    }

    @Override
    public double getMidValue(final int index) {
        return ((Double) values.get(index)).doubleValue();
    }

    @Override
    public Series getSeries(final int seriesIndex) {
        return plotSet;
    }

    @Override
    public ChartPresentationParamsTO getSettings() {
        return ChartPresentationParamsTO.DEFAULT;
    }

    @Override
    public double getLow(int i) {
        return 0;
    }

    @Override
    public double getHigh(final int index) {
        return 0;
    }

    @Override
    public int getPointCount() {
        return 100;
    }

    @Override
    public int getSeriesCount() {
        return 1;
    }

    @Override
    public double getMinValue(final int i) {
        return 0;
    }

    @Override
    public CandleAggregation getAxisLabels() {
        return null;
    }

    @Override
    public double getBaseValue() {
        return 0;
    }

    @Override
    public double getSecondaryMax(final int i) {
        return 0;
    }

    @Override
    public int getLabelCount() {
        return 0;
    }

    @Override
    public int getFractionDigits() {
        return 0;
    }

    @Override
    public int getTimestampAt(final int i) {
        return 0;
    }
}
