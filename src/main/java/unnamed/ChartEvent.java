/*
 * An event whose chart data and chart stack source are both null after construction until their
 * setters are called. accept routes it to the visitor's matching overload.
 */
package unnamed;

public class ChartEvent extends Event {
    private ChartData chartData;
    private ChartStackSource chartStackSource;

    public ChartEvent(Object source) {
        super(source);
    }

    public ChartData getChartData() {
        return chartData;
    }

    public void setChartData(ChartData chartData) {
        this.chartData = chartData;
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }

    public ChartStackSource getChartStackSource() {
        return chartStackSource;
    }

    public void setChartStackSource(ChartStackSource chartStackSource) {
        this.chartStackSource = chartStackSource;
    }
}
