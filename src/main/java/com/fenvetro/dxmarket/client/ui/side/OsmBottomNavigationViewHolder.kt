/*
 * A quick-navigation bar with buy, sell, positions, orders and watchlist buttons. Each click posts
 * an event to observerRegistry. Buy and sell post an OrderActionWithFlagEvent that carries the
 * InstrumentRepository's tradable instrument, with true for buy and false for sell. The three
 * screen buttons post an IndexedEvent with a GedikScreen code. The holder registers itself as a
 * selected-account listener, so buy and sell are enabled only while the selected account is
 * active. That state is rechecked on the listener callback, on bindData and on onStartUpdate.
 * Updates that are not an AccountsResponse can show or hide the whole bar through marker objects.
 */
package com.fenvetro.dxmarket.client.ui.side

import android.content.Context
import android.view.View

import com.fenvetro.dxmarket.client.ui.generic.GedikGenericViewHolder
import com.fenvetro.dxmarket.client.ui.generic.activity.GedikScreen
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentRepository
import com.fenvetro.dxmarket.client.ui.order.OrderActionWithFlagEvent
import com.fenvetro.dxmarket.client.util.ViewUtils

import unnamed.AccountEvents
import unnamed.AccountsResponse
import unnamed.IndexedEvent
import unnamed.Listener

class OsmBottomNavigationViewHolder(context: Context, view: View, listener: Listener):
        GedikGenericViewHolder<Any>(context, view, listener), AccountEvents.SelectedAccountListener {

    private val quickNavigationLayout: View = ViewUtils.findViewById(view, R.id.quick_navigation_layout)
    private val sellButton: View = ViewUtils.findViewById(view, R.id.quick_navigation_sell_btn)
    private val buyButton: View = ViewUtils.findViewById(view, R.id.quick_navigation_buy_btn)
    private val positionsButton: View = ViewUtils.findViewById(view, R.id.quick_navigation_positions)
    private val ordersButton: View = ViewUtils.findViewById(view, R.id.quick_navigation_orders)


    init {
        buyButton.setOnClickListener { onBuyClick(it) }
        sellButton.setOnClickListener { onSellClick(it) }
        positionsButton.setOnClickListener { onPortfolioClick(it) }
        ordersButton.setOnClickListener { onOrdersClick(it) }
        ViewUtils.findViewById(view, R.id.watchlist).setOnClickListener { onWatchlistClick(it) }
        // From here on, selected-account changes call onSelectedAccountChanged on this holder.
        dxApplication.accountEvents.addListener(this)
        // Every view listed in DemoBadges.DEMO_BADGES_IDS gets the same visibility: GONE when the
        // component holder reports demo, VISIBLE otherwise.
        updateDemoBadges(view)
    }

    override fun bindData(data: Any) {
        // The cast throws ClassCastException if bound data is anything other than an
        // AccountsResponse.
        updateAccount(data as AccountsResponse)
    }

    /**
     * Only an AccountsResponse passes through as the converted value; every other update object
     * becomes null after parseUpdate has acted on it.
     */
    override fun convertUpdate(updateObject: Any?): Any? {
        return parseUpdate(updateObject)
    }

    /**
     * The final true marks this as a buy action; onSellClick posts the same event with false.
     */
    private fun onBuyClick(v: View) {
        val instrumentRepository = dxApplication.dataComponent.get(InstrumentRepository::class.java)
        observerRegistry.post(OrderActionWithFlagEvent(this, instrumentRepository.tradableInstrument, true))
    }

    private fun onSellClick(v: View) {
        val instrumentRepository = dxApplication.dataComponent.get(InstrumentRepository::class.java)
        observerRegistry.post(OrderActionWithFlagEvent(this, instrumentRepository.tradableInstrument, false))
    }

    private fun onPortfolioClick(v: View) {
        observerRegistry.post(IndexedEvent(this, GedikScreen.MY_PORTFOLIO.getCode()))
    }

    private fun onOrdersClick(v: View) {
        observerRegistry.post(IndexedEvent(this, GedikScreen.ORDERS.getCode()))
    }

    private fun onWatchlistClick(v: View) {
        observerRegistry.post(IndexedEvent(this, GedikScreen.WATCHLIST.getCode()))
    }

    private fun updateDemoBadges(view: View) {
        val visibility = if (dxApplication.appComponentHolder.isDemo) View.GONE else View.VISIBLE
        for (demoBadgeId in DemoBadges.DEMO_BADGES_IDS) {
            val demoBadge = ViewUtils.findViewById(view, demoBadgeId)
            demoBadge.visibility = visibility
        }
    }

    /**
     * The enabled state is recomputed from the selected account id that accountEvents holds.
     */
    fun updateAccount(accounts: AccountsResponse) {
        onSelectedAccountChanged(dxApplication.accountEvents.selectedAccountId)
    }

    protected fun parseUpdate(updateObject: Any?): AccountsResponse? {
        if (updateObject is AccountsResponse) {
            return updateObject
        }

        // Markers are compared with equals. Any other non-account object leaves the bar's
        // visibility unchanged.
        if (SideNavActionsViewHolder.HIDE_MARKER == updateObject) {
            ViewUtils.setVisibilityFlag(quickNavigationLayout, false)
        } else if (SideNavActionsViewHolder.SHOW_MARKER == updateObject) {
            ViewUtils.setVisibilityFlag(quickNavigationLayout, true)
        }

        return null
    }

    override fun onStartUpdate() {
        onSelectedAccountChanged(dxApplication.accountEvents.selectedAccountId)
    }

    /**
     * Whether the account is active comes from accountEvents.isSelectedAccountActive(), not from
     * the id passed in.
     */
    override fun onSelectedAccountChanged(selectedAccountId: Int) {
        val isActive = dxApplication.accountEvents.isSelectedAccountActive()
        setButtonEnabled(buyButton, isActive)
        setButtonEnabled(sellButton, isActive)
    }

    /**
     * Disabled buttons are drawn at half opacity (0.5) and stop receiving clicks; enabled ones
     * return to full opacity.
     */
    private fun setButtonEnabled(view: View, isEnabled: Boolean) {
        view.alpha = if (isEnabled) 1f else 0.5f
        view.isEnabled = isEnabled
    }
}
