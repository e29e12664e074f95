/*
 * RecyclerView adapter base that creates one ViewBinding per view holder with the supplied inflate
 * function and passes each item with its binding to the overridable bind hook. Subclasses adjust
 * new holders in onViewHolderCreated. setItems replaces the whole list, and every row is then
 * redrawn.
 */
package com.fenvetro.dxmarket.client.util.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BindingAdapter<M : Any, V : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> V,
) : RecyclerView.Adapter<BindingAdapter.BindingViewHolder<M, V>>() {

    private var items: List<M> = emptyList()

    open fun onViewHolderCreated(parent: ViewGroup, view: V) {}

    open fun bind(item: M, binding: V) {}

    protected fun getItems(): List<M> = items

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<M, V> {
        // attachToRoot is false because RecyclerView attaches the holder's view itself.
        val binding = inflate(LayoutInflater.from(parent.context), parent, false)
        onViewHolderCreated(parent, binding)
        // Passing ::bind sends each holder's bindModel back to this adapter's bind, including any
        // override.
        return BindingViewHolder(binding, ::bind)
    }

    override fun onBindViewHolder(viewHolder: BindingViewHolder<M, V>, position: Int) {
        viewHolder.bindModel(items[position])
    }

    override fun getItemCount() = items.size

    open fun setItems(items: List<M>?) {
        // Null clears the list, so setItems(null) makes getItemCount return 0.
        this.items = items ?: emptyList()
        notifyDataSetChanged()
    }

    class BindingViewHolder<M : Any, V: ViewBinding>(
        private val binding: V,
        private val bind: (M, V) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindModel(item: M) {
            bind(item, binding)
        }
    }
}
