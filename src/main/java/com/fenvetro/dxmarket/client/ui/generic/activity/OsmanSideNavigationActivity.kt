/*
 * Side-navigation activity that registers its tabs in the constructor, plugs a fragment navigator
 * into the app's router while fragments are resumed, and turns UI events into order-editor
 * screens. Events arrive through handle, which offers each one to the eventHandler visitor first
 * and passes it to the superclass only when the visitor returns false. The order branches share a
 * pattern: fetch OrderEditorDataHolder and other repositories from the app's dataComponent, build
 * a launcher or handler, and pass it a callback that shows a fresh OrderEditorTabsFragment. The
 * navigator is created in onCreate, given to the router in onResumeFragments and released in
 * onPause.
 */
package com.fenvetro.dxmarket.client.ui.generic.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.navigation.CommandsConsumer
import com.fenvetro.dxmarket.client.navigation.FragmentNavigator
import com.fenvetro.dxmarket.client.navigation.Router
import com.fenvetro.dxmarket.client.navigation.RegistrationNavigation
import com.fenvetro.dxmarket.client.ui.account.orders.OrdersFragment
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentRepository
import com.fenvetro.dxmarket.client.ui.moneytransfers.cash.CashTransferFragment
import com.fenvetro.dxmarket.client.ui.order.OrderDetailsRepository
import com.fenvetro.dxmarket.client.ui.order.OrderActionWithFlagEvent
import com.fenvetro.dxmarket.client.ui.order.editor.OrderQuantityUpdate
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder
import com.fenvetro.dxmarket.client.ui.settings.OsmanSettingsActivity
import com.fenvetro.dxmarket.client.ui.settings.SettingsButtonClickEvent
import com.fenvetro.dxmarket.client.ui.account.table.PayloadItem
import com.fenvetro.dxmarket.client.ui.market.depth.DepthBookEvent
import com.fenvetro.dxmarket.client.ui.side.SideNavigationBase
import com.fenvetro.dxmarket.client.ui.side.SideNavigationPresenter
import com.fenvetro.dxmarket.client.ui.side.SideViewHolderFactory
import com.fenvetro.dxmarket.client.ui.side.SideNavScreen
import com.fenvetro.dxmarket.client.ui.account.my.OsmMyAccountFragment
import com.fenvetro.dxmarket.client.ui.account.portfolio.PortfolioFragment
import com.fenvetro.dxmarket.client.ui.market.info.MarketInfoFragment
import com.fenvetro.dxmarket.client.ui.watchlist.WatchListFullScreenFragment
import unnamed.ActionTab
import unnamed.AbstractVisitor
import unnamed.CachedFragmentTab
import unnamed.ChangeOrderAction
import unnamed.DeleteOrderAction
import unnamed.FixedStrategyFactory
import unnamed.FragmentTab
import unnamed.LotSizeApplier
import unnamed.OrderAttachHandler
import unnamed.OrderConfigStrategyFactory
import unnamed.OrderEditWithConfirmHandler
import unnamed.OrderEditWithoutConfirmHandler
import unnamed.OrderEditorLauncher
import unnamed.OrderEditorTabsFragment
import unnamed.OrderEvent2
import unnamed.OrderEntryType
import unnamed.OrderEntryTypeDetails
import unnamed.WatchlistColumnsSetupFragment
import unnamed.BaseSetupFragment
import unnamed.PopBackStackEvent
import unnamed.R
import unnamed.ScreenColumnsSetupFragment
import unnamed.SignUpFragment
import unnamed.Visitable

class OsmanSideNavigationActivity : GedikBaseSideNavigationActivity() {

    override fun getContentLayoutId(): Int {
        return R.layout.activity_side_navigation
    }

    /**
     * Runs during construction, before onCreate, filling the inherited screens map keyed by
     * GedikScreen; watchlist and markets use CachedFragmentTab, portfolio and orders use ActionTab
     * with a lambda, and the rest use FragmentTab.
     */
    init {
        screens.put(
            GedikScreen.WATCHLIST,
            CachedFragmentTab(
                R.attr.ic_watchlist,
                R.string.nav_tab_watchlist,
                WatchListFullScreenFragment::class.java
            )
        )
        screens.put(
            GedikScreen.MARKETS,
            CachedFragmentTab(
                R.attr.ic_markets,
                R.string.nav_tab_markets,
                MarketInfoFragment::class.java
            )
        )
        screens.put(
            GedikScreen.REGISTRATION,
            FragmentTab(
                R.attr.ic_registration,
                R.string.nav_tab_registration,
                SignUpFragment::class.java,
                false
            )
        )
        // Both ActionTab lambdas in this block end up routing a RegistrationNavigation through the
        // app's router.
        screens.put(
            GedikScreen.MY_PORTFOLIO,
            ActionTab(
                R.attr.ic_my_portfolio,
                R.string.nav_tab_portfolio,
                PortfolioFragment::class.java
            ) {
                navigateToStart()
            })
        screens.put(
            GedikScreen.MY_ACCOUNT,
            FragmentTab(
                R.attr.ic_my_account,
                R.string.nav_tab_my_account,
                OsmMyAccountFragment::class.java
            )
        )
        screens.put(
            GedikScreen.MONEY_TRANSFERS_CASH,
            FragmentTab(
                R.attr.ic_money_transfers,
                R.string.nav_tab_money_transfers,
                CashTransferFragment::class.java
            )
        )
        screens.put(
            GedikScreen.ORDERS,
            ActionTab(
                R.attr.ic_orders,
                R.string.nav_tab_orders,
                OrdersFragment::class.java
            ) {
                navigateToHome()
            })
    }

    override fun createSideNavigation(): SideNavigationBase {
        return createSideHelper()
    }

    private fun navigateToStart() {
        gedikApplication.getNavigator().route(RegistrationNavigation())
    }

    private fun navigateToHome() {
        gedikApplication.getNavigator().route(RegistrationNavigation())
    }

    /**
     * Set in onCreate. onResumeFragments hands it to the router and onPause releases it, so the router holds it
     * only between those two calls.
     */
    private lateinit var navigator: CommandsConsumer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        navigator = FragmentNavigator(this, R.id.content_frame)
        // Sent through handle rather than straight to the superclass, so eventHandler sees it
        // first and super.handle receives it only if the visitor returns false.
        handle(PopBackStackEvent(this, false))
    }

    protected override fun onResumeFragments() {
        super.onResumeFragments()
        val router: Router = gedikApplication.getNavigator()
        // onResumeFragments runs after the fragment manager has restored its state, so commands
        // the router delivers from here on can commit fragment transactions.
        router.setNavigator(navigator)
    }

    protected override fun onPause() {
        super.onPause()
        // Paired with setNavigator in onResumeFragments; every resume attaches the same navigator
        // again.
        gedikApplication.getNavigator().releaseNavigator()
    }

    /**
     * The presenter looks up R.id.drawer_layout, so it must be created after the content view
     * exists; the activity serves both as lifecycle owner and as the third argument.
     */
    protected fun createSideHelper(): SideNavigationPresenter {
        return SideNavigationPresenter(
            findViewById<View>(R.id.drawer_layout),
            this as LifecycleOwner,
            this
        )
    }

    override fun createSideNavigationPresenter(): SideNavScreen {
        return SideViewHolderFactory(this as AppCompatActivity)
    }

    override fun handle(event: Visitable): Boolean {
        // Short-circuit: super.handle runs only when the visitor returns false, so a true from any
        // visit below ends dispatch.
        return event.accept(eventHandler) || super.handle(event)
    }

    private val eventHandler: AbstractVisitor = object : AbstractVisitor() {
        override fun visit(event: DepthBookEvent): Boolean {

            // Without an active session the event is reported as handled and no editor opens.
            if (!gedikApplication.isSessionActive()) {
                return true
            }

            val editor: OrderEditorTabsFragment = OrderEditorTabsFragment()
            val orderEditorDataHolder: OrderEditorDataHolder =
                gedikApplication.dataComponent.get<OrderEditorDataHolder>(
                    OrderEditorDataHolder::class.java
                )

                // Aggregated depth rows preset MARKET as the preferred order type on the shared
                // holder that the launcher below is given.
                if (event.isAggregated) {
                    val type: OrderEntryTypeDetails = OrderEntryTypeDetails()
                    type.type = OrderEntryType.MARKET
                    orderEditorDataHolder.setPreferredOrderTypeTO(type)
                }

            // The factory ignores its argument and builds an OrderQuantityUpdate from the depth
            // row's price and expanded flag; a tapped row priced 10.5 passes 10.5.
            val loadConfig: OrderConfigStrategyFactory = OrderConfigStrategyFactory { _ ->
                OrderQuantityUpdate(
                    event.depthBook.price,
                    event.isExpanded
                )
            }

            val launcher = OrderEditorLauncher(
                this@OsmanSideNavigationActivity,
                orderEditorDataHolder,
                gedikApplication.dataComponent.get<InstrumentRepository>(
                    InstrumentRepository::class.java
                ).tradableInstrument,
                loadConfig
            )


            // The visit returns whatever createOrder returns, and showFragment runs only from the
            // callback the launcher invokes.
            return launcher.createOrder { showFragment(editor) }
        }

        override fun visit(event: OrderActionWithFlagEvent): Boolean {
            // A delay of 0 picks FixedStrategyFactory(event.enabled); any other delay, for example
            // 5, makes each config request build LotSizeApplier(5).
            val loadConfig =
                if (event.delay == 0L) FixedStrategyFactory(event.enabled)
                else OrderConfigStrategyFactory { _ ->
                    LotSizeApplier(event.delay)
                }

            // An editor already on top is popped first, so the new one replaces it instead of
            // stacking above it.
            if (getBackStackNavigator().getCurrentFragment() is OrderEditorTabsFragment) supportFragmentManager.popBackStack()
            // The editor's quote and tabs show the instrument to trade, so the event's becomes it (as a link's does).
            gedikApplication.dataComponent.get<InstrumentRepository>(InstrumentRepository::class.java).onTradableInstrumentSelected(event.action)

            val editor = OrderEditorTabsFragment()
            // This launcher gets the event's instrument directly, whereas the depth-book branch
            // reads tradableInstrument from InstrumentRepository.
            val launcher = OrderEditorLauncher(
                this@OsmanSideNavigationActivity,
                gedikApplication.dataComponent.get<OrderEditorDataHolder>(
                    OrderEditorDataHolder::class.java
                ),
                event.action,
                loadConfig
            )
            return launcher.createOrder { showFragment(editor) }
        }

        override fun visit(event: ChangeOrderAction): Boolean {
            val editor = OrderEditorTabsFragment()
            // Change requests go through OrderAttachHandler with the event's order and details
            // instead of a launcher, and the editor is shown from its attach callback.
            return OrderAttachHandler(
                this@OsmanSideNavigationActivity, gedikApplication.dataComponent.get<OrderEditorDataHolder>(
                    OrderEditorDataHolder::class.java
                ), event.order, event.details
            )
                .attach { showFragment(editor) }
        }

        override fun visit(event: DeleteOrderAction): Boolean {
            val activity = this@OsmanSideNavigationActivity
            val fragment = OrderEditorTabsFragment()
            val model = event.model
            val holder = gedikApplication.dataComponent.get<OrderDetailsRepository>(
                OrderDetailsRepository::class.java
            )
            val orderEditorDataHolder = gedikApplication.dataComponent.get<OrderEditorDataHolder>(
                OrderEditorDataHolder::class.java
            )
            // orderId in OrderDetailsRepository is set before the handler runs: with a model it is
            // the model's refOrderId, otherwise the order's own orderId.
            holder.orderId = if (model != null) model.context.refOrderId else event.order.orderId

            // The handler is built from the model when one is present and from event.order
            // otherwise; both cases use OrderEditWithoutConfirmHandler.
            return (if (model != null) OrderEditWithoutConfirmHandler(
                activity,
                orderEditorDataHolder,
                model
            ) else OrderEditWithoutConfirmHandler(
                activity,
                orderEditorDataHolder,
                event.order
            ))
                .submit {
                    activity.showFragment(fragment)
                }
        }


        // Same steps as the DeleteOrderAction branch, including the orderId choice, but submitted
        // through OrderEditWithConfirmHandler.
        override fun visit(event: OrderEvent2): Boolean {
            val activity = this@OsmanSideNavigationActivity
            val fragment = OrderEditorTabsFragment()
            val model = event.model
            val holder = gedikApplication.dataComponent.get<OrderDetailsRepository>(
                OrderDetailsRepository::class.java
            )
            val orderEditorDataHolder = gedikApplication.dataComponent.get<OrderEditorDataHolder>(
                OrderEditorDataHolder::class.java
            )
            holder.orderId = if (model != null) model.context.refOrderId else event.order.orderId

            return (if (model != null) OrderEditWithConfirmHandler(
                activity,
                orderEditorDataHolder,
                model
            ) else OrderEditWithConfirmHandler(
                activity,
                orderEditorDataHolder,
                event.order
            ))
                .submit {
                    activity.showFragment(fragment)
                }

        }

        override fun visit(event: SettingsButtonClickEvent): Boolean {
            // The drawer is closed before the settings activity starts, and this event is always
            // reported as handled.
            closeDrawer()
            startActivity(OsmanSettingsActivity.createIntent(this@OsmanSideNavigationActivity))
            return true
        }

        override fun visit(item: PayloadItem): Boolean {
            // Only ORDERS and MY_PORTFOLIO payloads open a column setup screen for that same
            // screen; any other payload falls back to AbstractVisitor's handling.
            when (item.getPayload()) {
                GedikScreen.ORDERS -> {
                    showFragment(
                        ScreenColumnsSetupFragment.newInstance(
                            GedikScreen.ORDERS
                        )
                    )
                    return true
                }
                GedikScreen.MY_PORTFOLIO -> {
                    showFragment(
                        ScreenColumnsSetupFragment.newInstance(
                            GedikScreen.MY_PORTFOLIO
                        )
                    )
                    return true
                }
                else -> return super.visit(item)
            }
        }
    }

    override fun createWatchlistSetup(): BaseSetupFragment? {
        return WatchlistColumnsSetupFragment.newInstance()
    }

    override fun shouldShowHeaderIcon(): Boolean {
        return false
    }

}
