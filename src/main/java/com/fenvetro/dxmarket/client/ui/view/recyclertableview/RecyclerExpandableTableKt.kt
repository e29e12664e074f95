/*
 * Builds a vertically stacked table with one header line, a grid line below it, and a vertically
 * scrolling list in which every item is a full table line built by createTable. The header and
 * every row line receive the same scrollX value, so scrolling any line horizontally moves all of
 * them together. isExpanded controls the list: when it is false the list returns to its first row
 * and swallows all touches, and when it is true touch handling is restored. The expand observer is
 * only attached while the list is in a window.
 */
package com.fenvetro.dxmarket.client.ui.view.recyclertableview

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmarket.client.util.view.lifecycleOf
import unnamed.ContentAdapter
import unnamed.ItemLayoutParams
import unnamed.ContentSource
import unnamed.ListDiffer
import unnamed.LiveDataFactory
import unnamed.Option
import unnamed.SpacingDecoration
import unnamed.ContentViewProvider
import unnamed.contentNotifier
import unnamed.createAdapterFactory
import unnamed.createItemViewFactory
import unnamed.respond
import unnamed.toPxInt

fun <ROW, CELL, COLUMN_IDENTIFIER> createExpandableTable(
    context: Context,
    isExpanded: LiveData<Boolean> = MutableLiveData(true),
    data: LiveData<List<@JvmSuppressWildcards ROW>>,
    columns: LiveData<List<@JvmSuppressWildcards RecyclerTableColumn<ROW, CELL, COLUMN_IDENTIFIER>>>,
    cellViewsProvider: @JvmSuppressWildcards RecyclerTableCellViewsProvider<ROW, CELL, COLUMN_IDENTIFIER>,
    style: RecyclerTableStyle
): View = LinearLayout(context).also { layout ->

    layout.orientation = LinearLayout.VERTICAL

    // Shared horizontal offset, starting at 0, handed to the header and to every row table so
    // their columns stay aligned.
    val scrollX = LiveDataFactory.mutableOf(0).respond()

    // Option.None makes createTable build header cells instead of data cells.
    val headerView = createTable(context, Option.None, columns, cellViewsProvider, style, scrollX)
    // The header fills the width and takes only the height its cells need, leaving the rest to the
    // list.
    headerView.layoutParams = ItemLayoutParams(headerView.context).apply {
        width = matchParentSize
        height = wrapContentSize
    }.toLayoutParams()
    layout.addView(headerView)

    // A vertical parent makes the separator a full-width horizontal line.
    layout.addView(
        createSeparator(
            context,
            style.gridLine,
            LinearLayout.VERTICAL
        )
    )

    val mainView = RecyclerView(context).also { recyclerView ->
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayout.VERTICAL, false)
    }

    // Its visible state gates the adapter source, so row data is driven by the list's visibility.
    val recyclerViewLifecycle = mainView.lifecycleOf()

    // Each list item gets a LiveData of its own row, which becomes a row table sharing the
    // header's columns, style and scrollX.
    mainView.adapter = ContentAdapter(
        ContentSource.createAdapterFactory(
            recyclerViewLifecycle.visibleState,
            data,
            ListDiffer.contentNotifier()
        ),
        ContentViewProvider.createItemViewFactory { _, content: LiveData<ROW> ->
            createTable(context, Option.Some(content), columns, cellViewsProvider, style, scrollX)
        }
    )

    // Draws grid lines between rows with the style's colour and width, converted to whole pixels.
    mainView.addItemDecoration(
        SpacingDecoration.Builder(context)
            .setColor(style.gridLine.tone(context))
            .setSize(style.gridLine.width.toPxInt(context))
            .build()
    )

    // This observer is registered only while the list is attached to a window.
    val expandObserver = Observer<Boolean> {
        // Runs the change through the view's message queue instead of directly inside the LiveData
        // callback.
        mainView.post {
            if (it) {
                mainView.setOnTouchListener(null)
            } else {
                mainView.scrollToPosition(0)
                // Returning true consumes every touch, so a collapsed list can neither scroll nor
                // pass taps to its rows.
                mainView.setOnTouchListener { _, _ -> true }
            }
        }
    }
    mainView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        // LiveData delivers its current value on registration, so a re-attached list immediately
        // applies the latest expanded state.
        override fun onViewAttachedToWindow(v: View) = isExpanded.observeForever(expandObserver)
        override fun onViewDetachedFromWindow(v: View) = isExpanded.removeObserver(expandObserver)
    })

    // Zero height with weight 1 lets the list take all vertical space left after the header and
    // separator.
    mainView.layoutParams = ItemLayoutParams(mainView.context).apply {
        width = matchParentSize
        height = zeroSize
        weight = 1
    }.toLayoutParams()
    layout.addView(mainView)
}
