/*
 * Empty ChartStateListener; subclasses override only the editor callbacks they need.
 */
package unnamed;

public class NoOpItemStateListener implements ChartStateListener {
    @Override
    public void onActiveChanged(IpoOrderModel item) {
    }

    @Override
    public void onDataChanged(IpoOrderModel item) {
    }

    @Override
    public void onReadyChanged(IpoOrderModel item) {
    }
}
