/*
 * createTable builds a single table line. It places a fixed first-column view, then a separator,
 * then a horizontal RecyclerView with one cell per column. With Option.None the line is a header,
 * and each cell gets a value mapped from its column. With Option.Some each cell combines the row
 * value with the column's extractor. syncScroll ties each line's horizontal offset to the shared
 * scrollX. A line publishes its own offset whenever it scrolls, and it scrolls by the difference
 * whenever another line publishes.
 */
package com.fenvetro.dxmarket.client.ui.view.recyclertableview

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmarket.client.util.view.lifecycleOf
import unnamed.ContentAdapter
import unnamed.ContentsMatcher
import unnamed.ItemsMatcher
import unnamed.ItemLayoutParams
import unnamed.ContentSource
import unnamed.ListDiffer
import unnamed.LiveDataFactory
import unnamed.Matcher
import unnamed.Option
import unnamed.RecyclerLayoutView
import unnamed.RespondLiveData
import unnamed.ContentViewProvider
import unnamed.alwaysEqualContents
import unnamed.combine
import unnamed.createAdapterFactory
import unnamed.createItemViewFactory
import unnamed.diffContentNotifier
import unnamed.itemsMatcherByKey
import unnamed.map
import unnamed.subscribe
import unnamed.switchOn

internal fun <ROW, CELL, COLUMN_IDENTIFIER> createTable(
    context: Context,
    row: Option<LiveData<ROW>>,
    columns: LiveData<List<@JvmSuppressWildcards RecyclerTableColumn<ROW, CELL, COLUMN_IDENTIFIER>>>,
    cellViewsProvider: @JvmSuppressWildcards RecyclerTableCellViewsProvider<ROW, CELL, COLUMN_IDENTIFIER>,
    style: RecyclerTableStyle,
    scrollX: RespondLiveData<Int>
): View = LinearLayout(context).also { layout ->

    layout.orientation = LinearLayout.HORIZONTAL

    // Fixed-column views use fixedColumnCellWidth. The header line uses headerCellHeight and a
    // data row uses cellHeight.
    val headerView = when (row) {
        Option.None -> cellViewsProvider.createFixedColumnHeaderView().also {
            it.layoutParams = ItemLayoutParams(it.context).apply {
                width = style.fixedColumnCellWidth
                height = style.headerCellHeight
            }.toLayoutParams()
        }

        is Option.Some -> cellViewsProvider.createFixedColumnCellView(row.value).also {
            it.layoutParams = ItemLayoutParams(it.context).apply {
                width = style.fixedColumnCellWidth
                height = style.cellHeight
            }.toLayoutParams()
        }
    }

    layout.addView(headerView)

    layout.addView(
        createSeparator(
            context,
            style.gridLine,
            LinearLayout.HORIZONTAL
        )
    )

    val recycler = RecyclerView(context)
    val recyclerLifecycle = recycler.lifecycleOf()
    // With horizontalReversed, reverseLayout lays the columns out from the opposite end.
    recycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false).also {
        if (style.horizontalReversed) it.reverseLayout = true
    }

    // Must be set up on every line, header included, or that line would drift out of alignment
    // with the others.
    recycler.syncScroll(recyclerLifecycle.visibleState, scrollX)

    // Columns are matched by identifier, and a contents matcher treats any two matched columns as
    // equal, so the list diff is driven by identifiers.
    val itemSource = ContentSource.createAdapterFactory(
        recyclerLifecycle.visibleState,
        columns,
        ListDiffer.diffContentNotifier(
            Matcher(
                ItemsMatcher.itemsMatcherByKey(RecyclerTableColumn<ROW, CELL, COLUMN_IDENTIFIER>::identifier),
                ContentsMatcher.alwaysEqualContents()
            )
        )
    )

    recycler.adapter = ContentAdapter(
        itemSource,
        ContentViewProvider.createItemViewFactory { _, content: LiveData<RecyclerTableColumn<ROW, CELL, COLUMN_IDENTIFIER>> ->
            when (row) {
                // Header cells receive only the first component of each column, mapped from the
                // column LiveData.
                Option.None -> content
                    .map { (identifier) -> identifier }
                    .let { cellViewsProvider.createHeaderView(it) }
                    .also {
                        it.layoutParams = RecyclerLayoutView(it.context).apply {
                            width = style.cellWidth
                            height = style.headerCellHeight
                        }.toLayoutParams()
                    }

                is Option.Some -> LiveDataFactory
                    .combine(row.value, content) { value, (_, extractCell) ->
                        extractCell(value)
                    }
                    .let { cellViewsProvider.createCellView(it) }
                    .also {
                        it.layoutParams = RecyclerLayoutView(it.context).apply {
                            width = style.cellWidth
                            height = style.cellHeight
                        }.toLayoutParams()
                    }
            }

        }
    )

    // Match-parent width gives the scrolling cells the space left after the fixed column and
    // separator.
    recycler.layoutParams = ItemLayoutParams(recycler.context).apply {
        width = matchParentSize
        height = wrapContentSize
    }.toLayoutParams()

    layout.addView(recycler)
}

/**
 * Keeps this recycler's horizontal offset in step with scrollX in both directions.
 */
private fun RecyclerView.syncScroll(
    visible: LiveData<Boolean>,
    scrollX: RespondLiveData<Int>
) {
    // Set while this view publishes its own offset, so the echoed value is not applied back to it
    var scrolling = false

    val recycler = this

    // While gated by visibility, each new shared offset is applied as a relative scroll. For
    // example, a local offset of 40 and a shared value of 100 gives scrollBy(60, 0).
    scrollX.value.switchOn(visible).subscribe {
        if (!scrolling) recycler.scrollBy(it - recycler.computeHorizontalScrollOffset(), 0)
    }

    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            scrolling = true
            // Publishes the absolute offset so the header and every other row line can move to
            // match it.
            scrollX.response(recycler.computeHorizontalScrollOffset())
            // Cleared afterwards so offsets published later by other lines are applied to this one
            // again.
            scrolling = false
        }
    })
}
