/*
 * Presents one Study of a Chart as a Series: the name, overlay flag, plots and parameters are read
 * from the Study, and values come from the ElementList passed with it.
 */
package unnamed;

public class IndicatorRenderModel implements Series {

    private Chart dataSource;
    private Study series;
    private com.fenvetro.mobtr.api.ElementList values;

    public IndicatorRenderModel(Chart dataSource, Study series, com.fenvetro.mobtr.api.ElementList data) {
        this.series = series;
        this.dataSource = dataSource;
        values = data;
    }

    @Override
    public String getName() {
        return series.getName();
    }

    @Override
    public boolean isVisible() {
        // Visibility is the study's overlaying flag.
        return series.isOverlaying();
    }

    @Override
    public int getSubseriesCount() {
        return series.getPlots().size();
    }

    @Override
    public ChartSpan getPointAt(int index) {
        // Each call wraps the plot at index in a new PointAdapter.
        return new PointAdapter((StudyPlot)
                series.getPlots().get(index));
    }

    @Override
    public int getType() {
        // Returns the number of parameters.
        return series.getParameters().size();
    }

    @Override
    public LabelProvider getLabelAt(int index) {
        return new NamedLabel((StudyParameter) series
                .getParameters().get(index));
    }

    @Override
    public double getValue(int parameterIndex, int barIndex) {
        // parameterIndex picks one IntList from values, which is then read as a double at
        // barIndex.
        return ((com.fenvetro.mobtr.api.IntList)
                values.get(parameterIndex)).getDouble(barIndex);
    }

    @Override
    public int getAxisIndex() {
        // The same value, 1, for every study.
        return 1;
    }
}
