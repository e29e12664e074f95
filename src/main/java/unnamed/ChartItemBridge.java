/*
 * Forwards change events from the current multi-order or single order to the editor model. A
 * changed item list triggers pushView, and a change in list validity or item readiness triggers
 * updateComplete. Every other event is ignored.
 */
package unnamed;

/**
 * IpoOrderEditorModel attaches this to whichever IpoMultiOrder or OrderModel is current, and detaches it
 * on rebuild.
 */
class ChartItemBridge implements ItemListListener, ModelListener {
    /**
     * Editor model that receives the forwarded calls.
     */
    private final IpoOrderEditorModel model;

    ChartItemBridge(IpoOrderEditorModel model) {
        this.model = model;
    }

    @Override
    public void onItemsChanged(IpoMultiOrder model) {
        // The parameter named model is the multi-order, while this.model is the editor.
        this.model.pushView();
    }

    @Override
    public void onValidityChanged(IpoMultiOrder model) {
        this.model.updateComplete();
    }

    @Override
    public void onEnabledChanged(IpoMultiOrder model) {
    }

    @Override
    public void onLimitChanged(IpoMultiOrder model) {
    }

    @Override
    public void onActiveChanged(OrderModel item) {
    }

    @Override
    public void onRateChanged(OrderModel item) {
    }

    @Override
    public void onPrimaryValueChanged(OrderModel item) {
    }

    @Override
    public void onPrimaryTextChanged(OrderModel item) {
    }

    @Override
    public void onSecondaryValueChanged(OrderModel item) {
    }

    @Override
    public void onSecondaryTextChanged(OrderModel item) {
    }

    @Override
    public void onTertiaryValueChanged(OrderModel item) {
    }

    @Override
    public void onTertiaryTextChanged(OrderModel item) {
    }

    @Override
    public void onReadyChanged(OrderModel item) {
        this.model.updateComplete();
    }
}
