/*
 * Adapter base holding a mutable copy of the given items and a click callback that defaults to
 * doing nothing.
 */
package com.fenvetro.dxmarket.client.view.gridview

import androidx.recyclerview.widget.RecyclerView

abstract class GridAdapter<T, H : RecyclerView.ViewHolder>(
        data: List<T> = emptyList(),
        private var onClickItemListener: ((T) -> Unit) = {}
) : RecyclerView.Adapter<H>() {
    private val items: MutableList<T> = data.toMutableList()
}
