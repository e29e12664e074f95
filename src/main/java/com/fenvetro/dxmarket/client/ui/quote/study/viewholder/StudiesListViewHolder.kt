/*
 * Shows a list of Indicator items in a StudiesListView and, in one mode, stretches the list to fit
 * every row. The constructor finds the list and clears the study search query in the shared
 * ChartDataHolder. It hides the keyboard when scrolling and, depending on studyItemMode, binds at
 * once from the holder's indicators. Later updates pass through convertUpdate, which keeps only
 * lists, and then bindData. studyItemMode decides both whether binding happens at construction and
 * whether the height is recomputed after a bind.
 */
package com.fenvetro.dxmarket.client.ui.quote.study.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder
import com.fenvetro.dxmarket.client.ui.quote.study.StudiesListView
import com.fenvetro.dxmarket.client.util.extensions.hideKeyboard
import unnamed.AppResources
import unnamed.Indicator
import unnamed.IpoListContainer
import unnamed.Listener

class StudiesListViewHolder(
    context: Context, view: View, listener: Listener
) : GenericViewHolder<List<Indicator>>(context, view, listener) {

    private val studiesList: StudiesListView

    /**
     * A missing studies_list id or a view of another type throws RuntimeException. studiesList is
     * only assigned in the matching branch, so every other path must throw.
     */
    init {
        AppResources.id.studies_list.let { viewId ->
            when (val studiesListView = view.findViewById<View>(viewId)) {
                is StudiesListView -> {
                    studiesList = studiesListView
                    val chartData = dxApplication.dataComponent.get(ChartDataHolder::class.java).also {
                        // The search query is reset to an empty string each time a holder is
                        // built.
                        it.setStudySearchQuery("")
                    }
                    studiesList.setOnScrollListener(object : AbsListView.OnScrollListener {
                        override fun onScroll(
                            view: AbsListView, firstVisibleItem: Int,
                            visibleItemCount: Int, totalItemCount: Int
                        ) { // there are no actions
                        }

                        // Every change of scroll state, including the start of a drag, hides the
                        // keyboard.
                        override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                            studiesList.hideKeyboard()
                        }
                    })
                    studiesList.setListener(this)
                    // Only modes 0 and 1 bind right away from the repository; other modes wait for
                    // bindData().
                    when (chartData.studyItemMode) {
                        0, 1 -> bindStudies()
                    }
                }
                null -> throw RuntimeException(
                    "View not found! " + view.context.resources.getResourceName(viewId)
                )
                else -> throw RuntimeException(
                    "Wrong id. Found: " + studiesListView.javaClass.canonicalName
                )
            }
        }
    }

    override fun convertUpdate(data: Any?): List<Indicator>? {
        return parseItems(data)
    }

    /**
     * Anything that is not a List gives null. A list is cast unchecked, so its elements are not
     * checked to be Indicator.
     */
    protected fun parseItems(data: Any?): List<Indicator>? {
        return when (data) {
            is List<*> -> data as List<Indicator>
            else -> null
        }
    }

    override fun bindData(item: List<Indicator>) {
        bindStudies(item)
    }

    /**
     * The default argument is evaluated at call time: a call without arguments binds from
     * params.indicators.copyIndicators() as it is then, not from the last data passed to bindData.
     */
    private fun bindStudies(
        dataList: List<*>? = dxApplication
            .dataComponent.get(ChartDataHolder::class.java).params.indicators.copyIndicators()
    ) {
        val adapter = studiesList.adapter
        adapter.setItems(IpoListContainer(dataList as List<Indicator>))

        // The mode is read again here. Only mode 0 resizes the list, so mode 1 and update-driven
        // binds in other modes keep the current height.
        when (dxApplication
            .dataComponent.get(ChartDataHolder::class.java).studyItemMode) {
            0 -> updateListHeight()
        }
    }


    /**
     * Measures every row through the adapter, sums their heights and adds one divider per item,
     * then sets that as the list height so the list never needs to scroll. For example, 3 rows of
     * 48px with 1px dividers give 147px; an empty adapter gives 0.
     */
    private fun updateListHeight() {
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            studiesList.width, View.MeasureSpec.UNSPECIFIED
        )
        val adapter = studiesList.adapter
        val count = adapter.count
        var totalHeight = 0
        var item: View? = null
        // The previous row view is passed back as convertView, so the adapter may reuse one view
        // to measure every row.
        for (i in 0 until count) {
            item = adapter.getView(i, item, studiesList)
            if (i == 0) {
                item!!.layoutParams = ViewGroup.LayoutParams(
                    widthMeasureSpec,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            // A height spec of 0 means UNSPECIFIED with size 0, so each row reports its natural
            // height.
            item!!.measure(widthMeasureSpec, 0)
            totalHeight += item.measuredHeight
        }
        val params = studiesList.layoutParams
        // The divider term uses adapter.count, so it adds one divider for every row.
        params.height = totalHeight + studiesList.dividerHeight * adapter.count
        studiesList.layoutParams = params
        studiesList.requestLayout()
    }
}
