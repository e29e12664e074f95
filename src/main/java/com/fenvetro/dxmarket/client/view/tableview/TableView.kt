/*
 * Shows a vertical stack of horizontally scrolling RecyclerViews inside a ScrollView, one per
 * adapter held by a TableRowsController, and keeps their horizontal positions in step. Setting
 * adapter builds the row views and follows later row-count changes. Each row is tagged with its
 * index, which the touch and scroll listeners use to find the row being dragged and copy its
 * scroll onto the others. The first row can be pinned by shifting it with the vertical scroll and
 * raising its elevation.
 */
package com.fenvetro.dxmarket.client.view.tableview

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.min
import com.fenvetro.dxmarket.client.util.ViewUtils
import unnamed.dpSize

class TableView(context: Context, attributeSet: AttributeSet?) : ScrollView(context, attributeSet) {
    private val container: LinearLayout = LinearLayout(context)
    /**
     * Elevation for the pinned first row: one dp converted to pixels.
     */
    private val stickyOffset: Float = dpSize(1)(context).toFloat()

    /**
     * Called with the row index. createRow later sets the adapter, layout manager, overscroll
     * mode, scrollbar size and tag, which replaces any values this factory gave them.
     */
    var createRowRecyclerView: (Int, Context) -> RecyclerView = { _, context -> RecyclerView(context) }
    private var rowRecyclerViews: MutableList<RecyclerView> = mutableListOf()
    /**
     * Runs on every existing row when assigned and on each row created later. Assigning null
     * leaves the existing rows unchanged.
     */
    var rowRecyclerViewParams: ((RecyclerView) -> Unit)? = null
        set(value) {
            field = value
            rowRecyclerViews.forEach { value?.invoke(it) }
        }

    var adapter: TableRowsController<*, *>? = null
        set(value) {
            field = value
            value ?: return
            updateRows(value.rows)
            // This replaces any listener already on the controller, so only the latest TableView
            // follows its row changes.
            value.onRowsChanged = { updateRows(it) }
        }

    var stickyFirstRow = false
        set(value) {
            field = value
            if (value) {
                updateStickyRow()
                // The scroll listener exists only on API 23 and above. Older versions get the
                // elevation but no pinning.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    setOnScrollChangeListener { _, _, scrollY, _, _ ->
                        container.getChildAt(0)?.translationY = scrollY.toFloat()
                    }
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    setOnScrollChangeListener(null)
                }
                container.getChildAt(0)?.apply {
                    ViewUtils.setElevation(this, 0f)
                    translationY = 0f
                }
            }
        }

    private var selectedRow: Int = -1
    private val itemTouchListener = object : RecyclerView.SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            with(rv) {
                // Each touch marks its row as selected and stops any fling still running on the
                // previous selected row, so that fling no longer moves the others. It returns
                // false so the row still handles the touch.
                val tag = tag as Int
                if (selectedRow != -1 && selectedRow != tag && rowRecyclerViews.size > selectedRow) {
                    rowRecyclerViews[selectedRow].stopScroll()
                }
                selectedRow = tag
            }
            return false
        }
    }

    // Mirrors the horizontal scrolling of the touched row onto all other rows
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val tag = recyclerView.tag as Int
            // The scrollBy calls below fire this listener on the other rows too. Their tags differ
            // from selectedRow, so they do not propagate further.
            if (tag == selectedRow) {
                for (i in 0 until rowRecyclerViews.size) {
                    if (i != tag) {
                        rowRecyclerViews[i].scrollBy(dx, 0)
                    }
                }
            }
        }
    }

    init {
        container.orientation = LinearLayout.VERTICAL
        addView(container)
    }

    private fun updateStickyRow() {
        container.getChildAt(0)?.let { ViewUtils.setElevation(it, if (stickyFirstRow) stickyOffset else 0f) }
    }

    /**
     * Matches row views to adapters by count only. For example, 3 views and 5 adapters create rows
     * 3 and 4. Existing views keep the adapter they were built with.
     */
    private fun updateRows(rowAdapters: List<RecyclerView.Adapter<*>>) {
        when {
            rowRecyclerViews.size < rowAdapters.size -> {
                for (i in rowRecyclerViews.size until rowAdapters.size) {
                    val rowView = createRow(i, rowAdapters[i])
                    rowRecyclerViews.add(rowView)
                    container.addView(rowView)
                }
                // The first child may be new, so its elevation is reapplied.
                updateStickyRow()
            }
            rowRecyclerViews.size > rowAdapters.size -> {
                if (container.childCount > rowAdapters.size) {
                    container.removeViews(
                        rowAdapters.size,
                        min(rowRecyclerViews.size - rowAdapters.size, container.childCount)
                    )
                }
                rowRecyclerViews = rowRecyclerViews.subList(0, rowAdapters.size)
            }
        }
    }

    private fun createRow(position: Int, rowAdapter: RecyclerView.Adapter<*>): RecyclerView {
        with(
            createRowRecyclerView(position, context).apply {
                rowRecyclerViewParams?.invoke(this)
            }
        ) {
            adapter = rowAdapter
            layoutManager = LinearLayoutManager(this@TableView.context, LinearLayoutManager.HORIZONTAL, false)
            overScrollMode = View.OVER_SCROLL_NEVER
            scrollBarSize = 0
            this.tag = position
            addOnScrollListener(scrollListener)
            addOnItemTouchListener(itemTouchListener)
            return this
        }
    }
}
