/*
 * Opens the order editor to edit an order without asking for confirmation first. The handler is
 * given order parameters or a ready Order model, and submit turns the parameters into a model only
 * when no model was given. It then stamps the current time on the editor parameters, selects the
 * order's symbol as a tradable instrument, fills the shared editor data holder and runs the
 * navigation callback.
 */
package unnamed;

import android.content.Context;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentRepository;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorAction;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder;
import com.fenvetro.dxmarket.client.util.extensions.SymbolExtensionsKt;

public class OrderEditWithoutConfirmHandler {

    private final Context context;
    private final OrderEditorDataHolder holder;
    private final OrderTO orderParams;
    private final Order model;

    /**
     * Leaves the model null, so each submit builds a new Order from these parameters.
     */
    public OrderEditWithoutConfirmHandler(final Context context, final OrderEditorDataHolder holder, final OrderTO orderParams) {
        this(context, holder, orderParams, null);
    }

    /**
     * Leaves the parameters null; a null model here would reach createFromSpec as null parameters.
     */
    public OrderEditWithoutConfirmHandler(final Context context, final OrderEditorDataHolder holder, final Order model) {
        this(context, holder, null, model);
    }

    private OrderEditWithoutConfirmHandler(final Context context,
                                           final OrderEditorDataHolder holder,
                                           final OrderTO orderParams,
                                           final Order model) {
        this.context = context;
        this.holder = holder;
        this.orderParams = orderParams;
        this.model = model;
    }

    private DXMarketApplication getApplication() {
        return (DXMarketApplication) context.getApplicationContext();
    }

    /**
     * Always returns true; the editor data holder is filled before navigateToEditor runs, so the
     * editor reads this order and action.
     */
    public boolean submit(final Runnable navigateToEditor) {
        Order order = model;
        if (order == null) {
            OrderBuilder orderBuilder = new OrderBuilder(holder.getOrderFactory(),
                    getApplication().getRootModule().createTextFormatter(context));

            order = orderBuilder.createFromSpec(orderParams);
        }

        ((OrderEditorParameters) order.getOrderHandler()).setTimestamp(System.currentTimeMillis());
        // The editor's quote and tabs show the instrument to trade, so the order's becomes it (as a link's does); a
        // given model has no order data, only its symbol.
        Instrument2 instrument = SymbolExtensionsKt.createSymbol(((OrderEditorParameters) order.getOrderHandler()).getSymbol());
        // The instrument created from the symbol is flagged tradable before it is selected.
        instrument.setTradable(true);
        getApplication().getDataComponent().get(InstrumentRepository.class).onTradableInstrumentSelected(instrument);

        holder.setModel(order);
        holder.setAction(OrderEditorAction.EDIT_ORDER);
        // False: no confirmation dialog is requested when the editor opens.
        holder.setNeedOpenConfirmDialog(false);

        navigateToEditor.run();
        return true;
    }
}
