/*
 * Settles a chart's model and item builder once, at construction. Defaults are created first and
 * are kept for any field that the dispatched setup action brings back null.
 */
package unnamed;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;

/**
 * Gives a chart its data and overlay items. On creation it asks the screen, through the chart
 * holder's observers, for the shared ones with a ChartSetupAction; when no screen answers, the chart
 * gets its own.
 */
public class ChartDataProvider implements Listener {

    private ChartModel chartData = new ChartModel();
    private ItemBuilder chartSettings = new ItemBuilder(new EmptyContent());

    public ChartDataProvider(GenericViewHolder holder) {
        ChartSetupAction action = new ChartSetupAction(this);
        // The action's fields are read as soon as dispatch returns, so only handlers that fill
        // them during this call have any effect.
        holder.getObserverRegistry().dispatch(action);
        if (action.getChartModel() != null) {
            chartData = action.getChartModel();
        }
        // Each field is replaced on its own, so a screen may supply just the model or just the
        // builder.
        if (action.getItemBuilder() != null) {
            chartSettings = action.getItemBuilder();
        }
    }

    public ChartModel getChartData() {
        return chartData;
    }

    public ItemBuilder getChartSettings() {
        return chartSettings;
    }

    /**
     * The provider only asks; it handles no events.
     */
    @Override
    public boolean handle(Visitable event) {
        return false;
    }
}
