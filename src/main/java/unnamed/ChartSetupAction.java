/*
 * An event that carries answers back to its sender. Handlers fill the two fields through the
 * setters, and the poster reads them after dispatch. Both stay null when no handler answers.
 */
package unnamed;

/**
 * Posted by a chart being set up; the screen that handles it hands the chart its shared chart
 * state and the builder of its overlay items.
 */
public class ChartSetupAction extends Event {

    private ChartModel chartModel;
    private ItemBuilder itemBuilder;

    public ChartSetupAction(Object source) {
        super(source);
    }

    public ChartModel getChartModel() {
        return chartModel;
    }

    public void setChartModel(ChartModel chartModel) {
        this.chartModel = chartModel;
    }

    public ItemBuilder getItemBuilder() {
        return itemBuilder;
    }

    public void setItemBuilder(ItemBuilder itemBuilder) {
        this.itemBuilder = itemBuilder;
    }

    /**
     * The visitor's overload for ChartSetupAction handles the event, and its boolean result is
     * passed back unchanged.
     */
    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
