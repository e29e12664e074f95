/*
 * Shows a market depth page with a buy ladder and a sell ladder fed by a MarketDepthViewModel.
 * Construction finds the container and both side views, then forwards taps on either side to the
 * model. Once a model is set, onModelChanged observes the depth LiveData and the bottom tab
 * selection. Each depth result is mapped to a MarketDepthState, and showState turns that state
 * into a stateManager call. onStart and onStop subscribe and unsubscribe the model, and subclasses
 * supply the three view ids.
 */
package com.fenvetro.dxmarket.client.ui.market.depth

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.fenvetro.dxmarket.client.ui.tabs.TabSelectionObserver
import com.fenvetro.dxmarket.client.util.extensions.highlightPart
import unnamed.BaseViewHolder
import unnamed.IpoListContainer
import unnamed.MarketDepthResultTO
import unnamed.MarketDepthSideDataTO
import unnamed.R

abstract class AbstractMarketDepthPage(rootView: View, lifecycleOwner: LifecycleOwner, private val tabTag: String) :
    BaseViewHolder<MarketDepthViewModel>(rootView, lifecycleOwner) {

    private var instrumentSymbol = ""
    /**
     * Bound to the bid side in updateViews; sellView gets the ask side.
     */
    private val buyView: MarketDepthView
    private val sellView: MarketDepthView

    init {
        // Registers the container as stateManager's content view.
        stateManager.settings.apply {
            // Runs while the superclass is built but before subclass property initializers, so an
            // override of getContainerId that reads a subclass field sees that field's default
            // value.
            contentView = rootView.findTarget<View>(getContainerId())
        }

        buyView = rootView.findTarget(getBuyViewId())
        sellView = rootView.findTarget(getSellViewId())
        // Must run after both side views are assigned, because it sets their listeners.
        bindListeners()
    }

    // Looks up a view by id and fails with a descriptive message when it is missing or of another type
    protected inline fun <reified T : View> View.findTarget(id: Int): T {
        val target = findViewById<View>(id)
        if (target is T) {
            return target
        }
        // A missing id is reported by its resource name, while a view of another type is reported
        // by its class name.
        if (target == null) {
            throw RuntimeException("View not found! " + context.resources.getResourceName(id))
        }
        throw RuntimeException("Wrong id. Found: " + target.javaClass.canonicalName)
    }

    private fun bindListeners() {
        // Both sides forward to the same model method, and the isBuy flag comes from the view, so
        // nothing here decides which side was tapped.
        buyView.listenerDelegate = object : MarketDepthListener {
            override fun onMarketDepthSideData(marketDepthSideDataTO: MarketDepthSideDataTO, isBuy: Boolean, isLong: Boolean) {
                model.onMarketDepthSideData(marketDepthSideDataTO, isBuy, isLong)
            }
        }

        sellView.listenerDelegate = object : MarketDepthListener {
            override fun onMarketDepthSideData(marketDepthSideDataTO: MarketDepthSideDataTO, isBuy: Boolean, isLong: Boolean) {
                model.onMarketDepthSideData(marketDepthSideDataTO, isBuy, isLong)
            }
        }
    }

    override fun onModelChanged() {
        model.apply {
            // Each result, including null, goes through onDataUpdated while lifecycleOwner is
            // active.
            getDepthLiveData().observe(lifecycleOwner, Observer { data -> onDataUpdated(data) })
            bottomTabModel.tabSelectedUpdate.observe(
                lifecycleOwner,
                TabSelectionObserver(stateManager, tabTag, model.bottomTabModel)
            )
        }
    }

    /**
     * The checks run in a fixed order: null shows progress, any error code wins over side data,
     * and empty data only shows EMPTY when both views are empty too. Example: both sides arrive
     * empty while buyView still holds rows, so updateViews binds empty lists and the state becomes
     * VISIBLE.
     */
    private fun onDataUpdated(data: MarketDepthResultTO?) {
        if (data == null) {
            showState(MarketDepthState.PROGRESS)
            return
        }
        instrumentSymbol = data.quote.instrument.symbol
        if (!data.errorTO.isDefault()) {
            if ("error_insufficient_permissions" == data.errorTO.errorCode) {
                showState(MarketDepthState.INSUFFICIENT_PERMISSIONS)
            } else if ("error_unauthorized" == data.errorTO.errorCode) {
                showState(MarketDepthState.UNAUTHORIZED)
            } else {
                showState(MarketDepthState.EMPTY)
            }
            return
        }
        if (data.bidSide.isEmpty() && data.askSide.isEmpty() && !buyView.hasItems() && !sellView.hasItems()) {
            showState(MarketDepthState.EMPTY)
            return
        }
        updateViews(data)
        showState(MarketDepthState.VISIBLE)
    }

    open fun updateViews(data: MarketDepthResultTO) {
        // Both sides get the same total, so bid 300 and ask 100 give each view 400.
        val totalSum = data.bidMetrics.totalSize + data.askMetrics.totalSize

        val buyList = IpoListContainer.create(data.bidSide, MarketDepthSideDataTO::class.java)
        buyView.bind(buyList, data.bidMetrics, totalSum)

        val sellList = IpoListContainer.create(data.askSide, MarketDepthSideDataTO::class.java)
        sellView.bind(sellList, data.askMetrics, totalSum)
    }

    /**
     * Paired with onStop, so the model is subscribed only between start and stop.
     */
    override fun onStart() {
        model.subscribe()
    }

    override fun onStop() {
        model.unsubscribe()
    }

    protected open fun showState(state: MarketDepthState) {
        when (state) {
            MarketDepthState.PROGRESS -> stateManager.showProgress()
            MarketDepthState.VISIBLE -> stateManager.showContent()
            MarketDepthState.EMPTY -> stateManager.showError(getStateMessage(state))
            // The buy data action is offered only where the brand sells market data; otherwise the
            // message is shown with no action.
            MarketDepthState.INSUFFICIENT_PERMISSIONS -> {
                val hasBuyData = application.config.marketDataSettings.isBuyDataAvailable()
                val action = if (hasBuyData) Runnable { model.navigateToPermissions() } else null

                stateManager.showError(getStateMessage(state), action)
            }
            // Registration is always offered as the action for this state.
            MarketDepthState.UNAUTHORIZED -> stateManager.showError(getStateMessage(state)) { model.navigateToRegistration() }
        }
    }

    /**
     * Only EMPTY, INSUFFICIENT_PERMISSIONS and UNAUTHORIZED have a message; PROGRESS or VISIBLE
     * throws IllegalArgumentException. For EMPTY the same string is passed as both text and
     * highlighted part.
     */
    protected fun getStateMessage(state: MarketDepthState): CharSequence {
        return when (state) {
            MarketDepthState.EMPTY -> highlightPart(
                context,
                getString(R.string.market_depth_no_data),
                getString(R.string.market_depth_no_data)
            )
            MarketDepthState.INSUFFICIENT_PERMISSIONS -> {
                when {
                    // Uses the same check as showState, so the buy-data phrase is highlighted only
                    // when the action to buy data exists.
                    application.config.marketDataSettings.isBuyDataAvailable() -> highlightPart(
                        context,
                        getString(R.string.market_depth_insufficient_permissions),
                        getString(R.string.market_depth_buy_data)
                    )
                    else -> getString(R.string.market_depth_insufficient_permissions)
                }
            }
            MarketDepthState.UNAUTHORIZED -> highlightPart(
                context,
                getString(R.string.market_depth_unauthorized),
                getString(R.string.market_depth_register)
            )
            else -> throw IllegalArgumentException("Error message cannot be provided for $state")
        }
    }

    protected abstract fun getContainerId(): Int

    protected abstract fun getBuyViewId(): Int

    protected abstract fun getSellViewId(): Int

    /**
     * PROGRESS and VISIBLE need no message; the other three are error states.
     */
    protected enum class MarketDepthState {
        PROGRESS,
        EMPTY,
        VISIBLE,
        UNAUTHORIZED,
        INSUFFICIENT_PERMISSIONS
    }
}
