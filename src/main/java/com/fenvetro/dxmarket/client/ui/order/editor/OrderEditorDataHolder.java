/*
 * Holds the shared state of the order editor: the order model being edited, the editor action
 * (CREATE until set), the last market quote, a confirm-dialog flag, the preferred order entry
 * type, a strategy factory and an observable waiting flag. Other classes fetch the holder from the
 * application's data component and read or write it. The execution context is created once in the
 * constructor from the root module. As a DataListener it is not user dependent, init does nothing,
 * and retire disposes the current model.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.data.DataListener;
import com.fenvetro.dxmarket.client.util.ObservableValue;

import unnamed.BaseQuote;
import unnamed.ExecutionContext;
import unnamed.MarketQuote;
import unnamed.Order;
import unnamed.OrderConfigStrategyFactory;
import unnamed.OrderEntryTypeDetails;

public class OrderEditorDataHolder implements DataListener {

    private Order model;
    /**
     * Starts false. The presenter's request listener sets it to true while a submitted order is
     * not up to date and back to false on its other callbacks. PendingRequestListener.attach reads
     * it to restore the loading state.
     */
    private ObservableValue<Boolean> waiting = new ObservableValue<>(false);
    private final ExecutionContext orderFactory;
    private OrderEditorAction action = OrderEditorAction.CREATE;
    private MarketQuote quote;
    private boolean isNeedOpenConfirmDialog = false;
    /**
     * Starts at DEFAULT, and the setter below rejects null, so no caller can store a null here.
     */
    private OrderEntryTypeDetails preferredOrderTypeTO = OrderEntryTypeDetails.DEFAULT;
    private OrderConfigStrategyFactory orderConfigStrategyFactory;

    public OrderEditorDataHolder(DXMarketApplication application) {
        orderFactory = application.getRootModule().createExecutionContext();
    }

    public boolean isNeedOpenConfirmDialog() {
        return isNeedOpenConfirmDialog;
    }

    public void setNeedOpenConfirmDialog(boolean needOpenConfirmDialog) {
        isNeedOpenConfirmDialog = needOpenConfirmDialog;
    }

    public Boolean isWaiting() {
        return waiting.getValue();
    }

    public void setWaiting(Boolean waiting) {
        this.waiting.setValue(waiting);
    }

    public void setPreferredOrderTypeTO(OrderEntryTypeDetails preferredOrderTypeTO) {

        if (preferredOrderTypeTO == null) {
            throw new IllegalArgumentException("TO can't be null");
        }
        this.preferredOrderTypeTO = preferredOrderTypeTO;
    }

    public OrderEntryTypeDetails getPreferredOrderTypeTO() {
        return preferredOrderTypeTO;
    }

    public void setOrderConfigStrategyFactory(OrderConfigStrategyFactory orderConfigStrategyFactory) {
        this.orderConfigStrategyFactory = orderConfigStrategyFactory;
    }

    public OrderConfigStrategyFactory getOrderConfigStrategyFactory() {
        return orderConfigStrategyFactory;
    }

    @Override
    public boolean isUserDependent() {
        return false;
    }

    @Override
    public void init() {

    }

    public ExecutionContext getOrderFactory() {
        return orderFactory;
    }

    public void setModel(Order model) {
        this.model = model;
    }

    public Order getModel() {
        return model;
    }

    public OrderEditorAction getAction() {
        return action;
    }

    public void setAction(OrderEditorAction action) {
        this.action = action;
    }

    @Override
    public void retire() {
        clearModel();
    }

    /**
     * Requires a model whose order node is a BaseQuote; otherwise the cast throws. The flag
     * selects sell.
     */
    public void updatePrice(boolean modified, String price) {
        BaseQuote quote = (BaseQuote) model.getStrategy();
        // Notifies only when the side is editable and switchSide reports a change, so listeners see
        // no empty side events.
        if (quote.isActive() && quote.switchSide(!modified)) {
            model.getRenderer().added(quote);
        }
        // The price is applied only when the quote allows price entry. The renderer is notified
        // again only if applyPrimaryInput reports a change, so one call can notify twice.
        if (quote.isPriceEnabled() && quote.applyPrimaryInput(price)) {
            getModel().getRenderer().added(quote);
        }
    }

    public MarketQuote getQuote() {
        return quote;
    }

    public void setQuote(MarketQuote quote) {
        this.quote = quote;
    }

    /**
     * Disposes the model but keeps the reference, so getModel still returns the disposed order
     * until setModel replaces it. A null model is skipped.
     */
    public void clearModel() {
        if (model != null) {
            model.dispose();
        }
    }
}
