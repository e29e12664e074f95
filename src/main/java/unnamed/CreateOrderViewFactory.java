/*
 * Builds the order-creation editor as a composite view holder whose children are fixed in its
 * constructor. createViewHolder delegates to createGedikViewHolder, which passes the formatter and
 * the factory's stock-mode flag to the private composite. That flag picks one of two child lists:
 * stock mode adds stock expiration and short-sell holders, while the other mode adds futures
 * expiration and order-condition holders. In both lists the buy/sell buttons get a listener that
 * switches the order side and reports the change through onOrderChanged. The constructor ends with
 * refreshData.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.order.editor.BuySellViewHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.GedikGenericOrderViewHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.GenericOrderViewHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.expiration.StockExpirationViewHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.shortsell.ShortSellViewHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.types.data.AbstractGedikCompositeViewHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.types.data.GedikBuySellLayoutViewHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.types.data.GedikCreateOrderEditorAdditionalModelListener;
import com.fenvetro.dxmarket.client.ui.order.editor.types.data.GedikSizeOrderDataViewHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.types.data.OrderConditionViewHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.types.data.OsmanBuySellButtonsViewHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.types.data.OsmanOrderConditionDirectionViewHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.types.data.OsmanOrderTypeSelectionViewHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.types.data.OsmanVolumeOrderDataViewHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.types.data.OsmanliFuturesExpirationViewHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.types.data.PriceOrderDataViewHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.validation.OsmanValidationViewHolder;

import java.util.Arrays;

public class CreateOrderViewFactory extends OrderViewFactoryBase {

    /**
     * Returns the same composite as createGedikViewHolder, so both entry points build one kind of
     * editor.
     */
    @Override
    public GenericOrderViewHolder createViewHolder(Context context, View view, Listener listener) {
        return createGedikViewHolder(context, view, listener);
    }

    public CreateOrderViewFactory(FormattingApi formatter) {
        super(formatter);
    }

    /**
     * isStockMode is read once here as a plain boolean, so a holder already built keeps the child
     * list it was given.
     */
    @Override
    public GedikGenericOrderViewHolder<?, ?> createGedikViewHolder(Context context, View view, Listener listener) {
        return new CreateOrderCompositeViewHolder<>(context, view, listener, getFormatter(), isStockMode());
    }

    /**
     * A private static nested class, so it holds no reference to the factory; everything it uses
     * arrives through its constructor arguments.
     */
    private static class CreateOrderCompositeViewHolder<OT extends BaseQuote> extends AbstractGedikCompositeViewHolder<OT>
            implements OrderEditorCallbacks {

        private CreateOrderCompositeViewHolder(Context context, View view, Listener listener, FormattingApi formatter, boolean isStockMode) {
            super(context, view, listener, formatter);

            // In stock mode price comes after the buy/sell layout, and stock expiration and short
            // selling take the place of the futures-expiration and condition holders of the other
            // branch.
            if (isStockMode) {
                // Some children get view.getRootView() and others get the editor view itself, so
                // the two groups are bound against different parts of the hierarchy.
                setChildren(Arrays.<GedikGenericOrderViewHolder>asList(new GedikCreateOrderEditorAdditionalModelListener(context, view.getRootView(), listener, getFormatter()),
                        new GedikSizeOrderDataViewHolder(context, view, listener, getFormatter()),
                        new GedikBuySellLayoutViewHolder(context, view.getRootView(), listener, getFormatter()),
                        new PriceOrderDataViewHolder(context, view.getRootView(), listener, getFormatter()),
                        new OsmanBuySellButtonsViewHolder(context, view.getRootView(), listener, getFormatter(), new BuySellViewHolder.ValueListener() {
                            @Override
                            public void onValueChanged(boolean selected) {
                                BaseQuote order
                                        = (BaseQuote) getOrder();
                                // Returns early when the order is already on the requested side;
                                // for example selected=true on an order whose isInverted is true
                                // stops here. Because of the short-circuit ||, switchSide runs
                                // only when the side really differs, and a false result from it
                                // also suppresses the notification.
                                if (order.isInverted() == selected || !order.switchSide(selected)) {
                                    return;
                                }
                                // The cast assumes the same order object also implements
                                // TradeOrder.
                                onOrderChanged((TradeOrder) order);
                            }
                        }),
                        new StockExpirationViewHolder(getContext(), view, listener, getFormatter()),
                        new ShortSellViewHolder(context, view, listener, getFormatter()),
                        new OsmanVolumeOrderDataViewHolder(context, view, listener, formatter),
                        new OsmanOrderTypeSelectionViewHolder(context, view, listener, formatter),
                        new OsmanValidationViewHolder(context, view.getRootView(), listener, formatter)));
            } else {
                // This non-stock list puts price before the buy/sell layout and adds futures
                // expiration, order condition and condition direction in place of stock expiration
                // and short selling.
                setChildren(Arrays.<GedikGenericOrderViewHolder>asList(new GedikCreateOrderEditorAdditionalModelListener(context, view.getRootView(), listener, getFormatter()),
                        new GedikSizeOrderDataViewHolder(context, view, listener, getFormatter()),
                        new PriceOrderDataViewHolder(context, view.getRootView(), listener, getFormatter()),
                        new GedikBuySellLayoutViewHolder(context, view.getRootView(), listener, getFormatter()),
                        new OsmanBuySellButtonsViewHolder(context, view.getRootView(), listener, getFormatter(), new BuySellViewHolder.ValueListener() {
                            @Override
                            public void onValueChanged(boolean selected) {
                                BaseQuote order
                                        = (BaseQuote) getOrder();
                                // Uses the same guard as the stock branch, so onOrderChanged fires
                                // only after switchSide has succeeded.
                                if (order.isInverted() == selected || !order.switchSide(selected)) {
                                    return;
                                }
                                onOrderChanged((TradeOrder) order);
                            }
                        }),
                        new OsmanliFuturesExpirationViewHolder(context, view, listener, getFormatter()),
                        new OrderConditionViewHolder(context, view, listener, getFormatter()),
                        new OsmanOrderConditionDirectionViewHolder( context,  view,  listener,  formatter),
                        new OsmanVolumeOrderDataViewHolder(context, view, listener, formatter),
                        new OsmanOrderTypeSelectionViewHolder(context, view, listener, formatter),
                        new OsmanValidationViewHolder(context, view.getRootView(), listener, formatter)));
            }

            // Called after setChildren, so the refresh can reach the children just created.
            refreshData();
        }

        /**
         * Returns one id, the editor container layout.
         */
        @Override
        public int[] getViewIds() {
            return new int[] { R.id.order_editor_layout };
        }
    }

}
