/*
 * Sets up a RecyclerView table for time-and-sales rows. It gives one LinearLayoutManager to both
 * the view and the TasAdapter, and the adapter uses it to count visible rows. While the list
 * scrolls it reports heavy work to the adapter's HeavyUIManager, and it reports the work ended
 * when scrolling goes idle.
 */
package com.fenvetro.dxmarket.client.ui.tas.table

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmarket.client.ui.misc.table.GedikTable

class GedikTimeAndSalesTable(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : GedikTable<TasAdapter>(context, attrs, defStyle) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    override fun hasSize(): Boolean {
        return width > 0 && height > 0
    }

    override fun setupAdapter(adapter: TasAdapter) {
        val layoutManager = LinearLayoutManager(context)
        setLayoutManager(layoutManager)

        setAdapter(adapter)
        // The adapter keeps this same manager and uses it to limit how many new rows flash.
        adapter.setLayoutManager(layoutManager)

        setHasFixedSize(true)
        setItemAnimator(null)
        // Keeps up to 50 spare holders of view type 0 for reuse.
        recycledViewPool.setMaxRecycledViews(0, 50)

        addOnScrollListener(ScrollIdleListener(adapter))
    }

    /**
     * Any state other than idle, such as dragging or settling, counts as heavy work. Returning to
     * idle ends it.
     */
    private class ScrollIdleListener(private val adapter: TasAdapter) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> adapter.heavyUIManager.onHeavyWorkEnded(true)
                else -> adapter.heavyUIManager.onHeavyWorkStarted(true)
            }
        }
    }

}
