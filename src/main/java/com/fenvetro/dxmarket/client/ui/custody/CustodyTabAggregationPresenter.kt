/*
 * Runs the custody aggregation table for the analysis instrument inside the bottom tabs. It
 * supplies a ten-column full set and a five-column basic set. A tapped row opens that custody's
 * broker details. A relayout is scheduled whenever the custody tab is selected.
 */
package com.fenvetro.dxmarket.client.ui.custody

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.fenvetro.dxmarket.client.ui.tabs.AnalysisBottomTabsViewModel
import com.fenvetro.dxmarket.client.ui.tabs.SelectedTab
import com.fenvetro.dxmarket.client.ui.tabs.TabSelectionObserver
import unnamed.BlotterColumn
import unnamed.Custody
import unnamed.StateManager

open class CustodyTabAggregationPresenter(rootView : View, lifecycleOwner : LifecycleOwner) : CustodyAggregationPresenter<InstrumentCustodyViewModel>(rootView, lifecycleOwner) {

    /**
     * Its first five columns are the basic set; the week, month, three-month, six-month and year
     * changes are added on top.
     */
    private val allColumns = listOf(
        BlotterColumn.CUSTODY_INSTITUTION,
        BlotterColumn.CUSTODY_PERCENTAGE,
        BlotterColumn.CUSTODY_END_VOLUME,
        BlotterColumn.CUSTODY_START_VOLUME,
        BlotterColumn.CUSTODY_PERIOD_CHANGE,
        BlotterColumn.CUSTODY_WEEK_CHANGE,
        BlotterColumn.CUSTODY_MONTH_CHANGE,
        BlotterColumn.CUSTODY_MONTH3_CHANGE,
        BlotterColumn.CUSTODY_MONTH6_CHANGE,
        BlotterColumn.CUSTODY_YEAR_CHANGE
    )

    /**
     * Chosen when the first custody's week change is zero.
     */
    private val basicColumns = listOf(
        BlotterColumn.CUSTODY_INSTITUTION,
        BlotterColumn.CUSTODY_PERCENTAGE,
        BlotterColumn.CUSTODY_END_VOLUME,
        BlotterColumn.CUSTODY_START_VOLUME,
        BlotterColumn.CUSTODY_PERIOD_CHANGE
    )

    override fun getFullColumns() = allColumns

    override fun getShortColumns() = basicColumns

    override fun onCustodySelected(custody : Custody) {
        super.onCustodySelected(custody)
        // Navigates through the view model to the broker of the tapped custody.
        model.openCustodyDetails(custody)
    }

    override fun onModelChanged() {
        // The superclass registers its observers and subscribes before the tab observer is added.
        super.onModelChanged()

        model.bottomTabModel.tabSelectedUpdate.observeNonNull(
            lifecycleOwner,
            CustodyTabSelectedObserver(stateManager, model.bottomTabModel))
    }

    override fun getModelClass(): Class<out ViewModel> = InstrumentCustodyViewModel::class.java

    inner class CustodyTabSelectedObserver(
        stateManager: StateManager,
        model: AnalysisBottomTabsViewModel
    ) : TabSelectionObserver(stateManager, "CUSTODY_AGGREGATION", model) {

        override fun onChanged(selectedTab: SelectedTab) {
            super.onChanged(selectedTab)
            // The tag must match the string passed to the superclass constructor. scheduleRelayout
            // only acts when the table is still unmeasured as its tab is selected.
            if ("CUSTODY_AGGREGATION" == selectedTab.tag)
                scheduleRelayout()
        }
    }
}
