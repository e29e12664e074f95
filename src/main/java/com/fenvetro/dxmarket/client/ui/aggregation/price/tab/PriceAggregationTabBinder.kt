/*
 * Binds a price aggregation tab's views to its view model. Each update from the model either shows
 * an error message through the state manager, or turns loading on or off and sets whether the data
 * view shows. A tap-to-activate overlay follows the bottom tab model's selection and, unless
 * alwaysExpanded is set, its expanded flag. The overlay shows only when this tab is selected and
 * expanded and no content error is present. The init block looks up the views, and onModelChanged
 * registers every observer before it subscribes the model.
 */
package com.fenvetro.dxmarket.client.ui.aggregation.price.tab

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.ui.tabs.SelectedTab
import com.fenvetro.dxmarket.client.ui.tabs.TabSelectionObserver
import com.fenvetro.dxmarket.client.util.extensions.highlightPart
import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrGone
import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrInvisible
import unnamed.BaseViewHolder
import unnamed.ErrorDetails
import unnamed.NonNullObserver
import unnamed.R
import unnamed.TimeAndSalesPriceAggregation

open class PriceAggregationTabBinder(rootView: View, lifecycleOwner: LifecycleOwner, private val alwaysExpanded: Boolean) : BaseViewHolder<PriceAggregationTabViewModel>(rootView, lifecycleOwner) {
    /**
     * Null when the layout lacks the overlay, and every use goes through a safe call, so the
     * overlay is optional while the data and error views are required.
     */
    private val overlayView: View?
    private val dataView: View

    override fun onModelChanged() {
        // Every update, including error and pending ones, goes through renderAggregation, which
        // also refreshes the overlay because hasContent reads the latest update.
        model.updates.observe(lifecycleOwner, NonNullObserver<TimeAndSalesPriceAggregation> { data -> renderAggregation(data) })
        model.bottomTabModel.tabSelectedUpdate
            .observe(lifecycleOwner, TabSelectionObserver(stateManager, "PRICE_AGGREGATION", model.bottomTabModel))
        // A second observer on the same selection stream keeps the overlay in step with which tab
        // is selected.
        model.bottomTabModel.tabSelectedUpdate
            .observe(lifecycleOwner, NonNullObserver<SelectedTab> { it -> onTabSelected(it) })
        // With alwaysExpanded set there is no expand observer, and isTabVisible treats the tab as
        // always expanded.
        if (!alwaysExpanded) {
            model.bottomTabModel.isExpanded()
                .observe(lifecycleOwner, NonNullObserver<Boolean> { it -> onExpandedChanged(it) })
        }
        // Subscribing comes last, so all observers are in place before the subscription starts
        // producing updates.
        model.subscribe()
    }

    private fun renderAggregation(aggregation: TimeAndSalesPriceAggregation) {
        // A non-default error takes precedence over the pending and delayed flags, and the loading
        // state is left untouched on this path. An error with a null code, or with a code not
        // listed below, shows nothing new.
        if (!aggregation.error.isDefault()) {
            if (aggregation.error.errorCode != null) {
                when (aggregation.error.errorCode) {
                    "no_data_error_code" -> {
                        // Passing the same string as both text and highlight part highlights the
                        // whole empty-data message.
                        val message = highlightPart(context, context.getString(R.string.aggregation_empty), context.getString(R.string.aggregation_empty))
                        stateManager.showError(message)
                    }

                    "error_insufficient_permissions" -> {
                        val message: CharSequence
                        val errorAction: Runnable?
                        if (application.config.marketDataSettings.isBuyDataAvailable()) {
                            message = highlightPart(context, context.getString(R.string.aggregation_price_insufficient_permissions), context.getString(R.string.aggregation_price_insufficient_permissions_hl))
                            errorAction = Runnable { onBuyDataClick() }
                        } else {
                            message = context.getString(R.string.aggregation_price_insufficient_permissions)
                            errorAction = null
                        }
                        stateManager.showError(message, errorAction)
                    }

                    "error_unauthorized" -> {
                        val message = highlightPart(context, context.getString(R.string.aggregation_price_unauthorized), context.getString(R.string.aggregation_price_unauthorized_hl))
                        val runnable = Runnable { onRegisterClick() }
                        stateManager.showError(message, runnable)
                    }
                }
            }
        } else if (!aggregation.isPending) {
            stateManager.setLoading(false)
            dataView.setVisibleOrGone(aggregation.isDelayed)
        } else {
            stateManager.setLoading(true)
        }
        // Recomputed after every update because the error code can change hasContent: a no-data
        // error keeps hasContent false, so the overlay can still appear.
        overlayView?.setVisibleOrInvisible(isTabVisible(), animate = false)
    }

    private fun onBuyDataClick() {
        model.onBuyDataClicked()
    }

    private fun onRegisterClick() {
        model.onRegisterClicked()
    }

    private fun onTabSelected(selectedTab: SelectedTab) {
        overlayView?.setVisibleOrInvisible(isTabVisible(), animate = false)
    }

    /**
     * Only this path animates; when the tab is not selected or has a content error, the overlay is
     * hidden at once whatever the expanded value is.
     */
    private fun onExpandedChanged(expanded: Boolean) {
        if (model.bottomTabModel.isSelected("PRICE_AGGREGATION") && !hasContent()) {
            overlayView?.setVisibleOrInvisible(expanded, animate = true)
        } else {
            overlayView?.setVisibleOrInvisible(false, animate = false)
        }
    }

    /**
     * Example: the tab is selected, alwaysExpanded is false and the expanded value is false, so
     * the result is false and the overlay stays invisible even with no error.
     */
    private fun isTabVisible(): Boolean {
        return model.bottomTabModel.isSelected("PRICE_AGGREGATION") &&
            (alwaysExpanded || model.bottomTabModel.isExpanded().value) &&
            !hasContent()
    }

    // True when an error other than missing data is present.
    private fun hasContent(): Boolean {
        return ErrorDetails.DEFAULT != model.updates.value.error &&
            "no_data_error_code" != model.updates.value.error.errorCode
    }

    /**
     * A missing data view or error view fails at construction with a RuntimeException naming the
     * resource, and the error view is assigned to the state manager's settings.
     */
    init {
        this.overlayView = rootView.findViewById(R.id.tooltip_aggregation_tap_to_activate)
        this.dataView = rootView.findViewById(R.id.aggregation_data)
            ?: throw RuntimeException("View not found! " + rootView.context.resources.getResourceName(R.id.aggregation_data))
        stateManager.settings
            .errorView = rootView.findViewById<TextView>(R.id.aggregation_state_message)
                ?: throw RuntimeException("View not found! " + rootView.context.resources.getResourceName(R.id.aggregation_state_message))
    }
}
