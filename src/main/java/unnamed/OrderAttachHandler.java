/*
 * Prepares the order editor to attach an order to existing order parameters, then hands over to
 * navigation. attach picks what to build the order from and stamps the editor parameters with the
 * current time. It then fills the shared editor data holder, selects the order's instrument and
 * finally runs the navigation callback.
 */
package unnamed;

import android.content.Context;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentRepository;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorAction;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder;

public class OrderAttachHandler {

    private final Context context;
    private final OrderEditorDataHolder holder;
    private final OrderTO orderParams;
    private final OrderEntryTypeDetails preferredOrderType;

	public OrderAttachHandler(final Context context, final OrderEditorDataHolder holder, final OrderTO orderParams, final OrderEntryTypeDetails preferredOrderType) {
        this.context = context;
        this.holder = holder;
        this.orderParams = orderParams;
        this.preferredOrderType = preferredOrderType;
    }

    private DXMarketApplication getApplication() {
        return (DXMarketApplication) context.getApplicationContext();
    }
    
    /**
     * Always returns true; the holder is filled before navigateToEditor runs, so the editor finds
     * its model and action.
     */
    public boolean attach(final Runnable navigateToEditor) {
        OrderBuilder orderBuilder = new OrderBuilder(holder.getOrderFactory(),
                getApplication().getRootModule().createTextFormatter(context));

        Order order;
        // A stop-loss or take-profit preference reuses that existing sub-order only when it is not
        // OrderTO.EMPTY. Every other case, an empty sub-order included, builds from the parameters
        // as a template.
        if (preferredOrderType.getType().equals(OrderEntryType.STOP_LOSS) && !orderParams.getStopLossOrder().equals(OrderTO.EMPTY)) {
            order = orderBuilder.createFromSpec(orderParams.getStopLossOrder());
        } else if (preferredOrderType.getType().equals(OrderEntryType.TAKE_PROFIT) && !orderParams.getTakeProfitOrder().equals(OrderTO.EMPTY)) {
            order = orderBuilder.createFromSpec(orderParams.getTakeProfitOrder());
        } else {
            order = orderBuilder.createFromTemplate(orderParams);
        }
        ((OrderEditorParameters) order.getOrderHandler()).setTimestamp(System.currentTimeMillis());

		holder.setModel(order);
		holder.setAction(OrderEditorAction.ATTACH);
        // Attaching requests no confirmation dialog; the preferred type is passed on to the
        // editor.
        holder.setNeedOpenConfirmDialog(false);
		holder.setPreferredOrderTypeTO(preferredOrderType);
        // The editor's quote and tabs show the instrument to trade, so the order's becomes it (as a link's does).
        getApplication().getDataComponent().get(InstrumentRepository.class).onTradableInstrumentSelected(orderParams.getInstrument());

        navigateToEditor.run();
        return true;
    }

}
