/*
 * Stacks chart views vertically and derives one flag that is true while any chart reports
 * scrolling. A LiveData holds the list of per-chart scrolling LiveData. Each list is mapped
 * through ScrollingCombiner into a new merged LiveData, and the result is flattened. The combiner
 * tracks which indexes are scrolling and emits whether that set is non-empty.
 */
package com.fenvetro.dxmarket.client.ui.financials.charts

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import unnamed.LiveDataFactory
import unnamed.flatten
import unnamed.map

/**
 * Vertical container for financial charts that tracks whether any of the charts is scrolling.
 */
class FinancialsChartsListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    /**
     * The list starts empty, and an empty list gives a combined flag that stays at its initial
     * false.
     */
    private val childrenScrolling: MutableLiveData<List<LiveData<Boolean>>> = LiveDataFactory.mutableOf(listOf())
    private val anyChildScrolling = childrenScrolling.map(ScrollingCombiner).flatten()

}

/**
 * Combines the scrolling states of the charts into one flag that is true while any chart scrolls.
 */
private object ScrollingCombiner : (List<LiveData<Boolean>>) -> LiveData<Boolean> {

    private fun combineScrolling(livedatas: List<LiveData<Boolean>>): LiveData<Boolean> {
        // Holds the indexes of charts last reported as scrolling. For example, if charts 0 and 2
        // scroll and then 0 stops, the set becomes {2} and the flag stays true.
        val scrollingChartsIndexes = hashSetOf<Int>()
        val result = MediatorLiveData<Boolean>().apply {
            setValue(false) // initial value
        }
        livedatas.forEachIndexed { index, liveData ->
            result.addSource(liveData) { isScrolling ->
                updateScrollingIndexes(scrollingChartsIndexes, index, result, isScrolling)
            }
        }
        // Repeated values are dropped, so a second chart starting to scroll does not emit true
        // again.
        return result.distinctUntilChanged()
    }

    private fun updateScrollingIndexes(
        scrollingChartsIndexes: HashSet<Int>,
        index: Int,
        result: MediatorLiveData<Boolean>,
        isScrolling: Boolean
    ) {
        if (isScrolling) {
            scrollingChartsIndexes += index
        } else {
            scrollingChartsIndexes -= index
        }
        synchronized(result) {
            result.setValue(scrollingChartsIndexes.isNotEmpty())
        }
    }

    override fun invoke(livedatas: List<LiveData<Boolean>>) = combineScrolling(livedatas)
}
