/*
 * Splits a spinner-style adapter into two renderings. The closed view shows the title and icon at
 * wrap-content height with the title style. Each open drop-down row shows only the title, with the
 * item style and the themed row height.
 */
package com.fenvetro.dxmarket.client.ui.misc

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import unnamed.AppResources

abstract class DropdownItemAdapter<T>(context: Context, items: List<T>) : TextItemAdapter<T>(context, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        return bindItemView(
            context,
            getItemTitle(item),
            getItemIcon(item),
            convertView,
            getTitleStyleAttr(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    @AttrRes
    protected open fun getTitleStyleAttr(): Int {
        return AppResources.attr.dropdownTitleStyle
    }

    /**
     * Overrides the parent's version, which throws, so drop-down lists work only through this
     * subclass.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)

        return bindItemView(context, getItemTitle(item), null, convertView, getItemStyleAttr(), itemHeight)
    }
}
