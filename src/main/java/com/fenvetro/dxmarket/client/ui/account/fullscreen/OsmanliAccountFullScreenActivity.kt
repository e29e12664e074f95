/*
 * Supplies the three fragments that AccountFullScreenActivityImpl leaves to subclasses. Each
 * create method forwards to a matching protected new...Component factory, which returns a fresh
 * instance, so the screen gets an orders list, a watch list and a full-screen portfolio.
 */
package com.fenvetro.dxmarket.client.ui.account.fullscreen

import com.fenvetro.dxmarket.client.ui.account.orders.OrdersFragment
import com.fenvetro.dxmarket.client.ui.account.portfolio.PortfolioFullScreenFragment
import com.fenvetro.dxmarket.client.ui.generic.BaseGenericFragment
import com.fenvetro.dxmarket.client.ui.watchlist.WatchListFragment

class OsmanliAccountFullScreenActivity : AccountFullScreenActivityImpl() {

    override fun createOrdersFragment(): BaseGenericFragment {
        return newOrdersComponent()
    }

    /**
     * The chart slot is filled by a WatchListFragment, not by a chart fragment.
     */
    override fun createChartFragment(): BaseGenericFragment {
        return newWatchlistComponent()
    }

    override fun createPortfolioFragment(): BaseGenericFragment {
        return newPortfolioComponent()
    }

    protected open fun newOrdersComponent(): OrdersFragment {
        return OrdersFragment()
    }

    protected open fun newWatchlistComponent(): WatchListFragment {
        return WatchListFragment()
    }

    protected open fun newPortfolioComponent(): PortfolioFullScreenFragment {
        return PortfolioFullScreenFragment()
    }
}
