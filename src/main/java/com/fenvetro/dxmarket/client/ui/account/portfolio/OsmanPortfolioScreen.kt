/*
 * Shows the selected account's portfolio as a widget that runs embedded or full screen. The left
 * side shows a filter tab, an account data panel and a positions table; the right side shows a
 * filter tab and the table. The screen watches positions and quotes, reloads its items when the
 * instrument type or the selected account changes, and restores table state from preferences on
 * show and on account switch. Events go to a loading presenter first, then to the base widget. The
 * first real positions update is reported to analytics once.
 */
package com.fenvetro.dxmarket.client.ui.account.portfolio

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.R
import com.fenvetro.dxmarket.client.analytics.DefaultTracker
import com.fenvetro.dxmarket.client.ui.account.AccountItem
import com.fenvetro.dxmarket.client.ui.account.AccountDataHolder
import com.fenvetro.dxmarket.client.ui.account.GedikAccountDataHolder
import com.fenvetro.dxmarket.client.ui.account.commons.OsmanAccountDataViewHolder
import com.fenvetro.dxmarket.client.ui.account.commons.OsmanInstrumentsFilterTabViewHolder
import com.fenvetro.dxmarket.client.ui.account.fullscreen.FullScreenMenuWidget
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder
import com.fenvetro.dxmarket.client.ui.generic.LoadingPresenter
import com.fenvetro.dxmarket.client.ui.generic.activity.GedikScreen
import com.fenvetro.mobtr.api.ElementList
import unnamed.AbstractVisitor
import unnamed.LiveObject
import unnamed.AggregatePositionsResponse
import unnamed.PositionsCacheProvider
import unnamed.Visitor
import unnamed.PositionInfo
import unnamed.QuotesCacheProvider
import unnamed.AccountEvents
import unnamed.Visitable

class OsmanPortfolioScreen(context: Context, fullScreen: Boolean, lifecycleOwner: LifecycleOwner) :
    FullScreenMenuWidget(context, fullScreen), AccountEvents.SelectedAccountListener {

    /**
     * Set once real positions arrive and never reset, so later updates, account switches included,
     * send no further report.
     */
    private var dataLoaded = false

    /**
     * Forwards events to the loading presenter. A null dispatcher counts as unhandled.
     */
    private val eventHandler: Visitor = object : AbstractVisitor() {
        // Forwards the event to the presenter; a false result lets handle fall back to the
        // superclass.
        override fun visitDefault(event: Visitable): Boolean {
            return dispatcher?.handle(event) == true
        }
    }

    /**
     * eventHandler reads this when an event arrives, not when it is built, so it sees the
     * presenter assigned in init.
     */
    private var dispatcher: LoadingPresenter?

    init {
        // The dispatcher is assigned before the observer is registered, so the presenter exists
        // when refreshItems runs. Observation is tied to lifecycleOwner and stops with it.
        dispatcher = LoadingPresenter(context, this)
        (gedikApplication.dataComponent.get(GedikAccountDataHolder::class.java))
            .instrumentTypeChanged.observe(lifecycleOwner) { v -> onInstrumentTypeChanged(v) }
    }

    /**
     * The Void payload carries nothing; any instrument type change just reloads the items.
     */
    private fun onInstrumentTypeChanged(v: Void?) {
        refreshItems()
    }

    override fun createFullScreenEvent(fullScreen: Boolean): AccountItem? {
        return AccountItem(this, 1, fullScreen)
    }

    override fun becomeUpToDate(liveObject: LiveObject?) {
        // The live object argument is not read; stopLoading runs for any caller.
        stopLoading()
    }

    override fun createLeftComponents(resultView: View): Array<GenericViewHolder<*>> {
        // Both sides take the root module's chart cache as their formatter. Only the left side
        // adds the account data panel.
        val formatter = gedikApplication.rootModule.defaultChartCache
        return arrayOf(
            OsmanInstrumentsFilterTabViewHolder(
                context, resultView,
                this,
                GedikScreen.MY_PORTFOLIO
            ),
            OsmanAccountDataViewHolder(
                context, resultView, this,
                formatter,
                screen
            ),
            OsmanPositionsTableViewHolder(
                context, resultView, this,
                formatter, screen
            )
        )
    }

    override fun createRightComponents(resultView: View): Array<GenericViewHolder<*>> {
        val formatter = gedikApplication.rootModule.defaultChartCache
        return arrayOf(
            OsmanInstrumentsFilterTabViewHolder(
                context, resultView, this,
                GedikScreen.MY_PORTFOLIO
            ),
            OsmanPositionsTableViewHolder(
                context, resultView, this,
                formatter, screen
            )
        )
    }

    /**
     * The eventHandler gets the first chance at an event, and only unhandled events reach the
     * superclass.
     */
    override fun handle(event: Visitable): Boolean {
        return event.accept(eventHandler) || super.handle(event)
    }

    override fun notifyComponents(update: Any?) {
        // Components receive the update first; the analytics step after it does not change what
        // they receive.
        super.notifyComponents(update)
        // Tracks analytics once per screen instance. Pending updates and the DEFAULT placeholder
        // are skipped, so the flag is set only by real data.
        if (!dataLoaded && update is AggregatePositionsResponse &&
            !isPending && update != AggregatePositionsResponse.DEFAULT) {
            dataLoaded = true
            // For example, two instruments with two and three positions yield five PositionInfo
            // items in a single report.
            val positionInfos = ArrayList<PositionInfo>()
            val positionsByInstrument =
                update.let {
                    // Only the positions of the account selected at this moment are grouped,
                    // though the update carries all accounts.
                    AccountDataHolder.getPositionsByInstrumentForCurrentAccount(
                        it.positions, it.accounts,
                        gedikApplication.accountEvents.selectedAccountId
                    )
                }
            // Flattens the per-instrument position lists of the selected account into one list for
            // the analytics event.
            for (instrument in positionsByInstrument.keySet()) {
                // Each map value is cast to ElementList and then to a PositionInfo collection; a
                // value of any other type throws ClassCastException.
                positionInfos.addAll(positionsByInstrument.get(instrument) as ElementList as Collection<PositionInfo>)
            }
            // The report is sent even when the selected account holds no positions, as an empty
            // list.
            gedikApplication.analytics.target.sendReport(DefaultTracker.toCcsList(positionInfos))
        }
    }

    /** The positions are pending while their subscription is not up to date. */
    private val isPending: Boolean
        get() = !PositionsCacheProvider.create(gedikApplication.serviceLocator).isUpToDate

    /**
     * Both models come from create on the service locator, the same call isPending uses for its
     * check.
     */
    override fun getModels(): List<LiveObject> {
        return listOf(
            PositionsCacheProvider.create(gedikApplication.serviceLocator),
            QuotesCacheProvider.create(gedikApplication.serviceLocator)
        )
    }

    /**
     * Resets table state before super.onShow, so the components start from the account-changed
     * state and the stored preferences. The listener is added last and removed in onHide.
     */
    override fun onShow() {
        notifyComponents(GedikPositionsTableViewHolder.ACCOUNT_CHANGED)
        (gedikApplication.dataComponent.get(GedikPositionsTableDataHolder::class.java))
            .restoreFromPrefs()
        super.onShow()
        // Added after super.onShow, so an account change cannot trigger refreshItems before
        // showing completes.
        gedikApplication.accountEvents.addListener(this)
    }

    override fun onHide() {
        super.onHide()
        // Clears application flag bit 4096 every time the screen hides.
        DXMarketApplication.unlockUi(4096L)
        // Pairs with the addListener in onShow, so a hidden screen ignores account switches.
        gedikApplication.accountEvents.removeListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Sent after super.onResume, so the components have resumed when the refresh request
        // arrives.
        notifyComponents(GedikPositionsTableViewHolder.REFRESH_REQUESTED)
    }

    override fun getScreen(): GedikScreen {
        return GedikScreen.MY_PORTFOLIO
    }

    override fun getLoadingCallback(): LoadingPresenter? {
        // Returns the presenter created in init, the same one eventHandler forwards events to.
        return dispatcher
    }

    /**
     * On account switch, restores the table state from preferences before refreshing items.
     */
    override fun onSelectedAccountChanged(accountId: Int) {
        (gedikApplication.dataComponent.get(GedikPositionsTableDataHolder::class.java)).restoreFromPrefs()
        refreshItems()
    }

    override fun getFullScreenLayoutId(): Int {
        return R.layout.osman_account_data_full_screen_activity
    }

    override fun getNormalLayoutId(): Int {
        return R.layout.osman_account_data_component
    }

    override fun getExtraIds(): IntArray = intArrayOf(R.id.left_side_container_below_instument_num)

    override fun getTitleId(): Int {
        return R.id.account_data_details_specified_component_tab_text_view
    }

    override fun getContainerIds(): IntArray = intArrayOf(R.id.positions)
}
