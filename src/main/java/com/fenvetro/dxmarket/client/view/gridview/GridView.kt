/*
 * A grid RecyclerView that accepts only adapters of type A. Construction reads the column count
 * from XML into a GridLayoutManager, fixes the size and turns off item animation. It also
 * registers a HeavyUiScrollListener that tells AppHeavyUiManager when scrolling starts and stops.
 */
package com.fenvetro.dxmarket.client.view.gridview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.AppResources

class GridView<A> constructor(context: Context,
                              attrs: AttributeSet?,
                              defStyle: Int
) : RecyclerView(context, attrs, defStyle) where A : GridAdapter<*, *> {

    private val heavyUiManager = AppHeavyUiManager()

    private lateinit var mGridLayoutManager: GridLayoutManager

    /**
     * Writes straight through to the span count of the layout manager created during construction.
     */
    var columnCount: Int = 0
        set(value) {
            mGridLayoutManager.spanCount = value
            field = value
        }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        initAttributes(context, attrs, defStyle)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray = context.obtainStyledAttributes(attrs, AppResources.styleable.GridView, defStyleAttr, 0)
        try {
            val columnCount = typedArray.getInteger(AppResources.styleable.GridView_columnCount, 1)

            // A negative count throws. When the attribute is absent, the count defaults to 1.
            if (columnCount < 0)
                throw IllegalArgumentException()

            mGridLayoutManager = GridLayoutManager(context, columnCount)
            layoutManager = mGridLayoutManager

        } finally {
            typedArray.recycle()
        }

        setHasFixedSize(true)
        itemAnimator = null
        recycledViewPool.setMaxRecycledViews(0, 50)
        addOnScrollListener(HeavyUiScrollListener(heavyUiManager))
    }

    /**
     * Always throws, so the typed overload below is the only way to set an adapter.
     */
    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        throw UnsupportedOperationException()
    }

    fun setAdapter(adapter: A) {
        super.setAdapter(adapter)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getAdapter(): A? = super.getAdapter() as A?
}
