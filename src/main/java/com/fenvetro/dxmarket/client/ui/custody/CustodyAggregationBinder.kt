/*
 * Shows or hides the optional custody summary view next to the aggregation content. It depends on
 * whether the "CUSTODY_AGGREGATION" bottom tab is selected, whether the panel is expanded, and
 * whether the latest custody update counts as having data. The constructor registers the
 * aggregation view as the state manager's content. onModelChanged then observes tab selection,
 * expansion (only when not collapsible) and custody updates, and starts the model with
 * subscribe(). Tab and update changes apply shouldShowAggregation without animation. Expansion
 * changes use their own check and animate.
 */
package com.fenvetro.dxmarket.client.ui.custody

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.fenvetro.dxmarket.client.ui.tabs.TabSelectionObserver
import com.fenvetro.dxmarket.client.ui.tabs.SelectedTab
import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrInvisible
import unnamed.BaseViewHolder
import unnamed.CustodyResponse
import unnamed.ErrorDetails
import unnamed.R

open class CustodyAggregationBinder : BaseViewHolder<InstrumentCustodyViewModel> {

    /**
     * When true, expansion state is ignored, and the expansion observer is never registered.
     */
    private val collapsible: Boolean

    constructor(rootView: View, lifecycleOwner: LifecycleOwner, collapsible: Boolean) : super(rootView, lifecycleOwner) {
        this.collapsible = collapsible
        // The aggregation view is required; a missing id fails construction with the resource name
        // in the message.
        aggregationView = rootView.findViewById(R.id.custody_aggregation)
                ?: throw RuntimeException("View not found! " + rootView.context.resources.getResourceName(R.id.custody_aggregation))
        summaryView = rootView.findViewById(R.id.custody_summary)

        // Setting the aggregation view as content lets the state manager switch between it and other
        // states.
        stateManager.settings.contentView = aggregationView
    }

    private val aggregationView: View
    /**
     * May be null for layouts without custody_summary, in which case every visibility change below
     * is skipped.
     */
    private val summaryView: View?

    override fun onModelChanged() {
        // Two observers are attached to the same tab stream: one hands the state manager to
        // TabSelectionObserver, and the other updates the summary visibility.
        model.bottomTabModel.tabSelectedUpdate
                .observe(lifecycleOwner,
                        TabSelectionObserver(stateManager, "CUSTODY_AGGREGATION", model.bottomTabModel))
        model.bottomTabModel.tabSelectedUpdate.observe(lifecycleOwner, Observer { onTabSelected(it) })

        if (!collapsible) {
            model.bottomTabModel.isExpanded().observe(lifecycleOwner, Observer { onExpandedChanged(it) })
        }
        model.updates.observe(lifecycleOwner, Observer { onCustodyUpdated(it) })

        model.subscribe()
    }

    private fun onTabSelected(it: SelectedTab) {
        summaryView?.setVisibleOrInvisible(shouldShowAggregation(), animate = false)
    }

    private fun onExpandedChanged(it: Boolean) {
        if (!model.bottomTabModel.isSelected("CUSTODY_AGGREGATION") || hasNoData()) {
            summaryView?.setVisibleOrInvisible(false, false)
        } else {
            // Only this path animates, so the summary slides with the expand or collapse state and
            // snaps everywhere else.
            summaryView?.setVisibleOrInvisible(it, true)
        }
    }

    private fun onCustodyUpdated(it: CustodyResponse) {
        summaryView?.setVisibleOrInvisible(shouldShowAggregation(), animate = false)
    }

    /**
     * Example: tab selected, not collapsible, expanded false gives hidden. When not collapsible,
     * the expansion value is cast to Boolean, so it must already hold a value here.
     */
    private fun shouldShowAggregation(): Boolean {
        return model.bottomTabModel.isSelected("CUSTODY_AGGREGATION")
                && (collapsible || model.bottomTabModel.isExpanded().value as Boolean)
                && !hasNoData()
    }

    /**
     * Returns true when the latest update's error is neither ErrorDetails.DEFAULT nor has the code
     * "no_data_error_code". Either of those two counts as showable.
     */
    private fun hasNoData(): Boolean {
        val error = model.updates.value.error
        return !(error == ErrorDetails.DEFAULT || "no_data_error_code" == error.errorCode)
    }
}
