/*
 * Binds a BrokerageTabViewModel to a brokerage aggregation panel. onModelChanged registers
 * observers on the collapse state, the aggregation updates and the bottom tab's selection and
 * expansion, then calls model.subscribe. Each update goes through a PriceAggregationSelection
 * visitor, which puts the shared stateManager into error, content or progress state; its content
 * view is the suppressed-message view set in init. Visibility of aggregationView is recomputed on
 * updates, tab changes and expansion changes from three conditions: the BROKERAGE_AGGREGATION tab
 * is selected, the panel is expanded or alwaysExpanded, and there is no blocking error.
 */
package com.fenvetro.dxmarket.client.ui.aggregation.brockerage

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.ui.aggregation.price.PriceAggregationSelection
import com.fenvetro.dxmarket.client.ui.feed.tabs.markets.depth.DepthPeriod
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType
import com.fenvetro.dxmarket.client.ui.misc.ExpandableViewController
import com.fenvetro.dxmarket.client.ui.tabs.SelectedTab
import com.fenvetro.dxmarket.client.ui.tabs.TabSelectionObserver
import com.fenvetro.dxmarket.client.util.extensions.highlightPart
import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrInvisible
import unnamed.R
import unnamed.BaseViewHolder
import unnamed.ErrorDetails
import unnamed.TimeAndSalesAggregationResponse
import unnamed.TimeAndSalesCounterpartyAggregation
import unnamed.TypedObserver

internal open class BrokerageTabPresenter(
    rootView: View,
    lifecycleOwner: LifecycleOwner,
    private val alwaysExpanded: Boolean,
) : BaseViewHolder<BrokerageTabViewModel>(rootView, lifecycleOwner) {

    /**
     * Required view: a missing id fails construction with the resource name in the message,
     * instead of failing later when init hands it to stateManager.
     */
    private val collapsingView: View =
        rootView.findViewById(R.id.chartAndAggregationDataSuppressedMessage)
        ?: throw RuntimeException(
            "View not found! ${
                rootView.context.resources.getResourceName(
                    R.id.chartAndAggregationDataSuppressedMessage
                )
            }"
        )

    /**
     * Optional view: every visibility update reaches it through ?., so layouts without this id
     * skip the show/hide logic.
     */
    private val aggregationView: View? =
        rootView.findViewById(R.id.allAggregation)

    /**
     * Collapses and expands the chart-and-aggregation container in response to
     * model.collapsingState.
     */
    private val collapseController: ExpandableViewController =
        ExpandableViewController
            .create(rootView.findViewById(R.id.chartContainerAndBrokerageAggregation))
            .setUp()
            .build()

    /**
     * Runs after the property initializers declared above it, so collapsingView is already
     * resolved when it becomes stateManager's content view.
     */
    init {
        stateManager.settings
            .contentView = collapsingView
    }

    override fun onModelChanged() {
        model.collapsingState.observe(lifecycleOwner, TypedObserver { collapsing ->
            onCollapsingChanged(collapsing)
        })
        model.updates.observe(lifecycleOwner, TypedObserver { update ->
            onUpdatesChanged(update)
        })
        // tabSelectedUpdate gets two observers. This one receives stateManager and this tab's key,
        // and the one below recomputes aggregation visibility.
        model.bottomTabViewModel.tabSelectedUpdate
            .observe(
                lifecycleOwner,
                TabSelectionObserver(
                    stateManager,
                    "BROKERAGE_AGGREGATION",
                    model.bottomTabViewModel
                )
            )
        model.bottomTabViewModel.tabSelectedUpdate.observe(lifecycleOwner, TypedObserver { selectedTab ->
            onTabSelectionChanged(selectedTab)
        })
        // When alwaysExpanded is true, expansion changes are not observed and isAggregationVisible
        // treats the panel as expanded.
        if (!alwaysExpanded) {
            model.bottomTabViewModel.isExpanded().observe(lifecycleOwner, TypedObserver { expanded ->
                onExpandedChanged(expanded)
            })
        }
        model.subscribe()
    }

    private fun onCollapsingChanged(collapsing: Boolean) {
        if (collapsing) {
            collapseController.collapse()
        } else {
            collapseController.expand()
        }
    }

    private fun onUpdatesChanged(response: TimeAndSalesAggregationResponse) {
        response.aggregation.accept(object : PriceAggregationSelection() {
            override fun visit(counterpartyAggregation: TimeAndSalesCounterpartyAggregation) {
                // Any non-default ErrorDetails takes precedence over the pending and content
                // states. An error code that matches none of the branches below leaves
                // stateManager's state unchanged.
                if (ErrorDetails.DEFAULT != response.aggregation.error) {
                    when (response.aggregation.error.errorCode) {
                        "no_data_error_code" -> {
                            stateManager.showError(
                                highlightPart(
                                    context,
                                    context.getString(R.string.aggregation_empty),
                                    context.getString(R.string.aggregation_empty)
                                )
                            )
                        }
                        "error_insufficient_permissions" -> {
                            val string: CharSequence
                            var runnable: Runnable? = null
                            // When buy data is available, the message gets a highlighted part and
                            // a click action that requests monthly stock data. Otherwise the
                            // message is plain text and the action is null.
                            if (application.config.marketDataSettings.isBuyDataAvailable()) {
                                string =
                                    highlightPart(
                                        context,
                                        context.getString(R.string.counterparty_insufficient_permissions),
                                        context.getString(R.string.counterparty_insufficient_permissions_hl)
                                    )
                                runnable = Runnable { openBuyData() }
                            } else {
                                string = context.getString(R.string.counterparty_insufficient_permissions)
                            }
                            stateManager.showError(string, runnable)
                        }
                        "error_unauthorized" -> {
                            stateManager.showError(
                                highlightPart(
                                    context,
                                    context.getString(R.string.counterparty_unauthorized),
                                    context.getString(R.string.counterparty_unauthorized_hl)
                                ),
                                Runnable { register() }
                            )
                        }
                    }
                } else if (!counterpartyAggregation.isPending) {
                    stateManager.showContent();
                } else {
                    stateManager.showProgress();
                }
            }

            private fun openBuyData() {
                model.onOpenBuyDataClicked(DepthPeriod.MONTHLY, InstrumentType.STOCK)
            }
            private fun register() {
                model.onRegisterClicked()
            }
        })
        // Re-evaluated after every update, because hasAggregationError reads model.updates.value,
        // which has just changed.
        aggregationView?.setVisibleOrInvisible(isAggregationVisible(), false)
    }

    private fun onTabSelectionChanged(selectedTab: SelectedTab) {
        aggregationView?.setVisibleOrInvisible(isAggregationVisible(), false)
    }

    private fun onExpandedChanged(expanded: Boolean) {
        // Only this path passes true as setVisibleOrInvisible's second argument; the update path
        // and the tab path pass false.
        if (model.bottomTabViewModel.isSelected("BROKERAGE_AGGREGATION") && !hasAggregationError()) {
            aggregationView?.setVisibleOrInvisible(expanded, true)
        } else {
            aggregationView?.setVisibleOrInvisible(false, false)
        }
    }

    /**
     * Example: the tab is selected, alwaysExpanded is false and the isExpanded value is false, so
     * the result is false whatever the error state. With alwaysExpanded true, the expanded value
     * is not read at all.
     */
    private fun isAggregationVisible() =
        model.bottomTabViewModel.isSelected("BROKERAGE_AGGREGATION") &&
            (alwaysExpanded || model.bottomTabViewModel.isExpanded()
                .value) &&
            !hasAggregationError()

    // A missing-data error still leaves the aggregation visible
    private fun hasAggregationError() =
        ErrorDetails.DEFAULT != model.updates.value.aggregation.error
                && "no_data_error_code" != model.updates.value.aggregation.error.errorCode
}
