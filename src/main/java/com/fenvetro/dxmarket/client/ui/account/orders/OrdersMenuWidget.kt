/*
 * Presenter for the orders account screen that builds instrument-type tabs, order-status tabs and
 * an orders table into one tablet layout used in both modes. Changes to the shared account data
 * holder refresh items and notify child holders through string events. onShow and onHide start and
 * stop the table and the account listener. Order action events are sent through a visitor to a
 * cancel or modify flow.
 */
package com.fenvetro.dxmarket.client.ui.account.orders

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.R
import com.fenvetro.dxmarket.client.ui.account.AccountItem
import com.fenvetro.dxmarket.client.ui.account.GedikAccountDataHolder
import com.fenvetro.dxmarket.client.ui.account.commons.OsmanInstrumentsFilterTabViewHolder
import com.fenvetro.dxmarket.client.ui.account.fullscreen.FullScreenMenuWidget
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder
import com.fenvetro.dxmarket.client.ui.generic.LoadingPresenter
import com.fenvetro.dxmarket.client.ui.generic.activity.GedikScreen
import unnamed.OrderModifyFlow
import unnamed.AbstractVisitor
import unnamed.AccountEvents
import unnamed.AccountScreenModel
import unnamed.Order2
import unnamed.LiveObject
import unnamed.OrderActionItem
import unnamed.OrderCancelFlow
import unnamed.Visitable

class OrdersMenuWidget(
        context: Context,
        fullScreen: Boolean,
        lifecycleOwner: LifecycleOwner
) : FullScreenMenuWidget(context, fullScreen),
        AccountEvents.SelectedAccountListener {

    /**
     * Kotlin runs this block before loadingCallback and visitor below are assigned, since
     * initializers run in textual order.
     */
    init {
        val accountDataHolder = application.dataComponent[GedikAccountDataHolder::class.java]
        // Observers are bound to lifecycleOwner; a new order filter refreshes items and then
        // resyncs the status tabs.
        accountDataHolder.orderFilter.observe(lifecycleOwner) {
            refreshItems()
            notifyComponents(OsmanliOrdersFilterTabsViewHolder.EVENT_UPDATE)
        }
        // An instrument type change refreshes the table first and then the items, the reverse
        // order of the filter observer above.
        accountDataHolder.instrumentTypeChanged.observe(lifecycleOwner) {
            notifyComponents(GedikOrdersTableViewHolder.EVENT_REFRESH)
            refreshItems()
        }
    }

    private val loadingCallback: LoadingPresenter = LoadingPresenter(context, this)

    override fun getLoadingCallback(): LoadingPresenter = loadingCallback

    private val visitor = object : AbstractVisitor() {
        override fun visit(action: OrderActionItem): Boolean {
            val order = action.order as Order2

            // Orders with a chain id start the cancel flow and all others start the modify flow;
            // the flow's start result is returned from visit.
            return if (order.hasChainId()) {
                OrderCancelFlow(this@OrdersMenuWidget.context, eventBus, this@OrdersMenuWidget, action.account, order).start()
            } else {
                OrderModifyFlow(this@OrdersMenuWidget.context, eventBus, this@OrdersMenuWidget, action.account, order).start()
            }
        }
    }

    override fun createFullScreenEvent(fullScreen: Boolean): AccountItem {
        return AccountItem(this, 2, fullScreen)
    }

    override fun getScreen(): GedikScreen {
        return GedikScreen.ORDERS
    }

    /**
     * The left and right halves get identical holder sets, and each call creates fresh instances
     * bound to the same resultView.
     */
    override fun createLeftComponents(resultView: View): Array<GenericViewHolder<*>> {
        val formatter = application.rootModule.defaultChartCache
        return arrayOf(
                OsmanInstrumentsFilterTabViewHolder(context, resultView, this, getScreen()),
                OsmanliOrdersFilterTabsViewHolder(context, resultView, this),
                OsmanOrdersTableViewHolder(context, resultView, this, formatter, getScreen())
        )
    }

    override fun createRightComponents(resultView: View): Array<GenericViewHolder<*>> {
        val formatter = application.rootModule.defaultChartCache
        return arrayOf(
                OsmanInstrumentsFilterTabViewHolder(context, resultView, this, getScreen()),
                OsmanliOrdersFilterTabsViewHolder(context, resultView, this),
                OsmanOrdersTableViewHolder(context, resultView, this, formatter, getScreen())
        )
    }

    override fun getNormalLayoutId(): Int {
        return R.layout.osmanli_accounts_tablet
    }

    override fun getFullScreenLayoutId(): Int {
        return R.layout.osmanli_accounts_tablet
    }

    override fun handle(event: Visitable): Boolean {
        // The visitor gets the event first; super.handle runs only if it returns false.
        return event.accept(visitor) || super.handle(event)
    }

    override fun getPrimaryModel(): LiveObject {
        return AccountScreenModel.getInstance(application.serviceLocator)
    }

    /**
     * The table is started before saved table state is restored and the account listener is added,
     * and the tabs are resynced before the superclass show logic runs.
     */
    protected override fun onShow() {
        notifyComponents(GedikOrdersTableViewHolder.EVENT_START)
        application.dataComponent[GedikOrderTableDataHolder::class.java].restoreFromPrefs()
        application.accountEvents.addListener(this)
        notifyComponents(OsmanliOrdersFilterTabsViewHolder.EVENT_UPDATE)

        super.onShow()
    }

    /**
     * Mirrors onShow: stops the table and removes the account listener added there before
     * delegating.
     */
    protected override fun onHide() {
        notifyComponents(GedikOrdersTableViewHolder.EVENT_STOP)
        DXMarketApplication.unlockUi(4096L)
        application.accountEvents.removeListener(this)
        super.onHide()
    }

    override fun scrollToTop() {
        super.scrollToTop()
        notifyComponents(GedikOrdersTableViewHolder.EVENT_SCROLL_TOP)
    }

    /**
     * Saved table state is reloaded for the newly selected account before items are refreshed.
     */
    override fun onSelectedAccountChanged(accountId: Int) {
        application.dataComponent[GedikOrderTableDataHolder::class.java].restoreFromPrefs()
        refreshItems()
    }

}
