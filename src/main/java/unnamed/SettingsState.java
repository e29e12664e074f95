/*
 * Read and write view of the order settings: the selected x and y scales, the values allowed for
 * each, and the metrics mode.
 */
package unnamed;

import com.fenvetro.mobtr.api.ElementList;

public interface SettingsState {
    public PaymentType getXScale();

    public boolean setXScale(PaymentType xScale);

    public boolean setYScale(User yScale);

    public User getYScale();

    public ElementList getXs();

    public ElementList getYs();

    public OrderMetrics getMode();
}
