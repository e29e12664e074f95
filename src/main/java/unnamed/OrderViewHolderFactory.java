/*
 * Pairs each order entry type (market, limit, stop, take profit, stop loss, OCO, chain, mutual
 * funds market and a default) with a create method for its view holder and a getter for its
 * layout. Every create method takes the context, a View and a Listener and returns a holder with
 * both type parameters left open.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.order.editor.GenericOrderViewHolder;

/**
 * Makes the order editor's view holder for each order entry type.
 */
public interface OrderViewHolderFactory {
    GenericOrderViewHolder<?, ?> createMarketViewHolder(Context context, View view, Listener listener);

    GenericOrderViewHolder<?, ?> createLimitViewHolder(Context context, View view, Listener listener);

    GenericOrderViewHolder<?, ?> createStopViewHolder(Context context, View view, Listener listener);

    GenericOrderViewHolder<?, ?> createTakeProfitViewHolder(Context context, View view, Listener listener);

    GenericOrderViewHolder<?, ?> createStopLossViewHolder(Context context, View view, Listener listener);

    GenericOrderViewHolder<?, ?> createOcoViewHolder(Context context, View view, Listener listener);

    GenericOrderViewHolder<?, ?> createChainViewHolder(Context context, View view, Listener listener);

    GenericOrderViewHolder<?, ?> createMutualFundsMarketViewHolder(Context context, View view, Listener listener);

    GenericOrderViewHolder<?, ?> createDefaultViewHolder(Context context, View view, Listener listener);

    /**
     * These return layout resource ids. In OrderViewFactoryBase all nine return the same id.
     */
    int getMarketLayout();

    int getLimitLayout();

    int getStopLayout();

    int getTakeProfitLayout();

    int getStopLossLayout();

    int getOcoLayout();

    int getChainLayout();

    int getMutualFundsMarketLayout();

    int getDefaultLayout();
}
