/*
 * Supplies the custody table presenter with two column layouts for the broker custody model: a
 * full list of ten columns and a short list of five. The short list is the first five entries of
 * the full list in the same order, ending at the period change column.
 */
package com.fenvetro.dxmarket.client.ui.custody

import android.view.View
import androidx.lifecycle.LifecycleOwner
import unnamed.BlotterColumn
import unnamed.ViewStateRenderer

class CustodyColumnsHolder(
    rootView: View,
    lifecycleOwner: LifecycleOwner
) : CustodyAggregationPresenter<BrokerCustodyViewModel>(rootView, lifecycleOwner) {

    private val allColumns: MutableList<BlotterColumn> = mutableListOf(
        BlotterColumn.CUSTODY_SYMBOL,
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

    private val compactColumns: MutableList<BlotterColumn> = mutableListOf(
        BlotterColumn.CUSTODY_SYMBOL,
        BlotterColumn.CUSTODY_PERCENTAGE,
        BlotterColumn.CUSTODY_END_VOLUME,
        BlotterColumn.CUSTODY_START_VOLUME,
        BlotterColumn.CUSTODY_PERIOD_CHANGE
    )

    init {
        // Set at construction so table states are shown on the views before any model binding.
        stateManager.setRenderer(ViewStateRenderer())
    }

    /**
     * Both getters return the holder's own mutable lists, so a caller that edits them changes what
     * later calls return.
     */
    override fun getFullColumns(): MutableList<BlotterColumn> = allColumns

    override fun getShortColumns(): MutableList<BlotterColumn> = compactColumns

    override fun getModelClass(): Class<BrokerCustodyViewModel> = BrokerCustodyViewModel::class.java

}
