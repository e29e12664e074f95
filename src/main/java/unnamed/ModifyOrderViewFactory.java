/*
 * Builds the order-modification editor the same way as the creation factory. createViewHolder
 * delegates to createGedikViewHolder, which hands the formatter and the stock-mode flag to a
 * private composite that fixes its children in its constructor. Unlike creation, the buy/sell
 * buttons receive BuySellViewHolder.NO_OP_LISTENER, no validation holder is added, and the
 * constructor does not call refreshData.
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
import com.fenvetro.dxmarket.client.ui.order.editor.types.data.GedikModifyOrderEditorAdditionalModelListener;
import com.fenvetro.dxmarket.client.ui.order.editor.types.data.GedikSizeOrderDataViewHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.types.data.OrderConditionViewHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.types.data.OsmanBuySellButtonsViewHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.types.data.OsmanOrderConditionDirectionViewHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.types.data.OsmanOrderTypeSelectionViewHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.types.data.OsmanVolumeOrderDataViewHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.types.data.OsmanliFuturesExpirationViewHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.types.data.PriceOrderDataViewHolder;

import java.util.Arrays;

public class ModifyOrderViewFactory extends ModifyOrderViewFactoryBase {

    @Override
    public GenericOrderViewHolder createViewHolder(Context context, View view, Listener listener) {
        // Returns the same composite as createGedikViewHolder.
        return createGedikViewHolder(context, view, listener);
    }

    public ModifyOrderViewFactory(FormattingApi formatter) {
        super(formatter);
    }

    @Override
    public GedikGenericOrderViewHolder<?, ?> createGedikViewHolder(Context context, View view, Listener listener) {
        // The stock-mode flag is captured when the holder is built, not read again afterwards.
        return new ModifyOrderCompositeViewHolder<>(context, view, listener, getFormatter(), isStockMode());
    }

    /**
     * A private static nested class whose only state comes from its constructor arguments.
     */
    private static class ModifyOrderCompositeViewHolder<OT extends BaseQuote> extends AbstractGedikCompositeViewHolder<OT>
            implements OrderEditorCallbacks {

        private ModifyOrderCompositeViewHolder(Context context, View view, Listener listener, FormattingApi formatter, boolean isStockMode) {
            super(context, view, listener, formatter);

            // Stock mode shows short selling and stock expiration, while the other branch shows
            // futures expiration and the two condition holders instead.
            if (isStockMode) {
                // In both branches price precedes the buy/sell layout, and the buttons get
                // NO_OP_LISTENER in place of the side-switching listener that the creation editor
                // uses.
                setChildren(Arrays.<GedikGenericOrderViewHolder>asList(
                        new GedikModifyOrderEditorAdditionalModelListener(context, view.getRootView(), listener, getFormatter()),
                        new GedikSizeOrderDataViewHolder(context, view, listener, getFormatter()),
                        new PriceOrderDataViewHolder(context, view.getRootView(), listener, getFormatter()),
                        new GedikBuySellLayoutViewHolder(context, view.getRootView(), listener, getFormatter()),
                        new ShortSellViewHolder(context, view.getRootView(), listener, getFormatter()),
                        new StockExpirationViewHolder(getContext(), view, listener, getFormatter()),
                        new OsmanBuySellButtonsViewHolder(context, view.getRootView(), listener, getFormatter(), BuySellViewHolder.NO_OP_LISTENER),
                        new OsmanVolumeOrderDataViewHolder(context, view, listener, formatter),
                        new OsmanOrderTypeSelectionViewHolder(context, view, listener, formatter)
                ));
            } else {
                // The non-stock list leaves out the short-sell and stock-expiration holders and
                // adds futures expiration, order condition and condition direction.
                setChildren(Arrays.<GedikGenericOrderViewHolder>asList(
                        new GedikModifyOrderEditorAdditionalModelListener(context, view.getRootView(), listener, getFormatter()),
                        new GedikSizeOrderDataViewHolder(context, view, listener, getFormatter()),
                        new PriceOrderDataViewHolder(context, view.getRootView(), listener, getFormatter()),
                        new GedikBuySellLayoutViewHolder(context, view.getRootView(), listener, getFormatter()),
                        new OsmanliFuturesExpirationViewHolder(getContext(), view, listener, getFormatter()),
                        new OsmanBuySellButtonsViewHolder(context, view.getRootView(), listener, getFormatter(), BuySellViewHolder.NO_OP_LISTENER),
                        new OrderConditionViewHolder(context, view, listener, getFormatter()),
                        new OsmanOrderConditionDirectionViewHolder(context, view, listener, formatter),
                        new OsmanVolumeOrderDataViewHolder(context, view, listener, formatter),
                        new OsmanOrderTypeSelectionViewHolder(context, view, listener, formatter)
                ));
            }

        }

        @Override
        public int[] getViewIds() {
            // Returns one id, the editor container layout.
            return new int[] { R.id.order_editor_layout };
        }
    }

}
