/*
 * Fills a shared order-editor holder with a new order for one instrument, then runs a
 * caller-supplied Runnable to open the editor.
 */
package unnamed;

import android.content.Context;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorAction;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder;

public class OrderEditorLauncher {

    private final OrderEditorDataHolder holder;
    private final Instrument2 source;
    private final Context context;
    private final OrderConfigStrategyFactory strategyFactory;

    public OrderEditorLauncher(final Context context,
                               final OrderEditorDataHolder holder,
                               final Instrument2 source,
                               boolean fixPrices) {
        // This form wraps the boolean flag in a FixedStrategyFactory and passes it to the main
        // constructor.
        this(context, holder, source, new FixedStrategyFactory(fixPrices));
    }

    public OrderEditorLauncher(final Context context,
                               final OrderEditorDataHolder holder,
                               final Instrument2 source,
                               final OrderConfigStrategyFactory strategyFactory
    ) {
        this.context = context;
        this.source = source;
        this.holder = holder;
        this.strategyFactory = strategyFactory;
    }

    /**
     * Casts the application context, so it must be a DXMarketApplication or a ClassCastException
     * follows.
     */
    private DXMarketApplication app() {
        return ((DXMarketApplication) context.getApplicationContext());
    }

    public boolean createOrder(Runnable launcher) {

        // Builds the order for the source instrument's symbol from the holder's factory and the
        // app's current order settings. Its handler must be an OrderEditorParameters for the
        // creation-time cast to succeed.
        final Order order =
                new OrderBuilder(holder.getOrderFactory(), app().getOrderSettingsProvider().getSettings(context))
                        .create(source.getSymbol());
        ((OrderEditorParameters) order.getOrderHandler()).setCreationTime(System.currentTimeMillis());

        // The holder is fully set before launcher.run(), so whatever the Runnable opens reads a
        // complete model, action and strategy. The method returns true whenever no exception is
        // thrown.
        holder.setModel(order);
        holder.setAction(OrderEditorAction.CREATE);
        holder.setNeedOpenConfirmDialog(false);
        holder.setOrderConfigStrategyFactory(strategyFactory);
        launcher.run();

        return true;
    }
}
