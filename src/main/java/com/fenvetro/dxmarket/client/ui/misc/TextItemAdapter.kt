/*
 * A BaseAdapter that renders each item of a replaceable list as one TextView inflated from
 * text_item. Each row gets a title from getItemTitle, an optional left icon and a height read from
 * the theme. Subclasses supply the titles and may override the style, the height attribute, the
 * icon and a final customizeTextView hook. Drop-down rendering is left to DropdownItemAdapter,
 * because this class throws there.
 */
package com.fenvetro.dxmarket.client.ui.misc

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import unnamed.AppResources

/**
 * Use [DropdownItemAdapter] for drop-down views.
 */
abstract class TextItemAdapter<T>(context: Context, private var items: List<T>) : BaseAdapter() {
    val context: Context
    protected val inflater: LayoutInflater

    init {
        this.context = context
        inflater = LayoutInflater.from(context)
    }

    /**
     * Stores the new list reference without copying it and redraws all rows.
     */
    fun setItems(items: List<T>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): T {
        return items[position]
    }

    /**
     * Ids are positions, so an id does not follow its item after setItems reorders the list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        val item = getItem(position)
        return bindItemView(
            context,
            getItemTitle(item),
            getItemIcon(item),
            convertView,
            getItemStyleAttr(),
            itemHeight
        )
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        throw IllegalStateException("Use DropdownListAdapter instead!")
    }

    fun indexOfItem(o: T): Int {
        return items.indexOf(o)
    }

    @AttrRes
    protected open fun getItemStyleAttr(): Int {
        return AppResources.attr.dropdownItemStyle
    }

    protected open fun bindItemView(
        context: Context,
        itemTitle: String,
        drawable: Drawable?,
        view: View?,
        @AttrRes itemStyleAttr: Int,
        itemHeight: Int
    ): View {
        @Suppress("NAME_SHADOWING") var view = view
        // Only new views are inflated and sized; a recycled view keeps the height it was created
        // with, while its text and icon are rebound each time. The throwaway FrameLayout lets the
        // inflater resolve the layout root's attributes without attaching the view.
        if (view == null) {
            view = inflater.inflate(AppResources.layout.text_item, FrameLayout(context), false)
            view.layoutParams =
                AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight)
        }
        (view as TextView).text = itemTitle
        // Passing null clears an icon left over from the recycled view's previous item.
        view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        customizeTextView(view)
        return view
    }

    protected open fun customizeTextView(text: TextView) {}

    protected abstract fun getItemTitle(item: T): String

    protected val itemHeight: Int
        get() {
            // Resolved from the context's theme on every access; if the attribute is not set, the
            // height falls back to WRAP_CONTENT.
            val array = context.obtainStyledAttributes(intArrayOf(getItemHeightAttr()))
            val itemHeight = array.getDimensionPixelSize(0, ViewGroup.LayoutParams.WRAP_CONTENT)
            array.recycle()
            return itemHeight
        }

    @AttrRes
    protected open fun getItemHeightAttr(): Int {
        return AppResources.attr.popupItemHeight
    }

    protected open fun getItemIcon(`object`: T): Drawable? {
        return null
    }
}
