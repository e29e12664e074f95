/*
 * Supplies a markets screen whose presenter builds five view holders on the fragment's view. Four
 * of them get the same "Markets" label, and two share one chart cache taken from the application's
 * root module. The fragment uses MarketInfoViewHolderFactory as its presenter. That presenter gets
 * OsmanMarketsRepository from the application's data component as its source for the last opened
 * symbol.
 */
package com.fenvetro.dxmarket.client.ui.market.info

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.ui.feed.tabs.market.info.OsmanMarketInfoViewHolder
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder
import com.fenvetro.dxmarket.client.ui.markets.LastOpenedSymbolProvider
import com.fenvetro.dxmarket.client.ui.markets.MarketsFragment
import com.fenvetro.dxmarket.client.ui.markets.MarketsPresenter
import com.fenvetro.dxmarket.client.ui.quote.details.GedikQuoteDetailsViewHolder
import com.fenvetro.dxmarket.client.ui.quote.details.chart.GedikChartToolsViewHolder
import com.fenvetro.dxmarket.client.ui.quote.details.chart.gedik.GedikChartViewHolder
import unnamed.BaseController

class MarketInfoFragment : MarketsFragment() {
    override fun createPresenter(): BaseController {
        return MarketInfoViewHolderFactory(context, this)
    }

    class MarketInfoViewHolderFactory(context: Context?, lifecycleOwner: LifecycleOwner?) :
        MarketsPresenter(context, lifecycleOwner) {
        /**
         * view must be non-null here: the !! on its first use throws otherwise.
         */
        override fun createComponents(view: View?): Array<GenericViewHolder<*>> {
            // One cache instance is fetched once and handed to both the quote details holder and
            // the market info holder, so they share it.
            val formatter = application.rootModule.defaultChartCache
            // The quote details holder is built on view.rootView rather than view, so its lookups
            // start from the top of the attached hierarchy instead of this fragment's view.
            return arrayOf(
                OsmanMarketsTabViewHolder(context, view!!, this),
                GedikQuoteDetailsViewHolder(
                    context,
                    view.rootView,
                    this,
                    formatter,
                    "Markets"
                ),
                GedikChartViewHolder(context, view, this, "Markets", lifecycleOwner),
                GedikChartToolsViewHolder(context, view, this, "Markets", false),
                OsmanMarketInfoViewHolder(context, view,
                    this, formatter, "Markets")
            )
        }

        override fun getMarketsRepository(): LastOpenedSymbolProvider =
            application.dataComponent
                .get(OsmanMarketsRepository::class.java)
    }

    private var views = mutableMapOf<Int, View?>()

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    fun clearViews() {
        views.clear()
    }
}
