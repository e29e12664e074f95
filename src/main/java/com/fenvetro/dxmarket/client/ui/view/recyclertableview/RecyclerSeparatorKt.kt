/*
 * Creates a plain View filled with the grid-line colour to act as a divider. For a vertical parent
 * it spans the full width and is as tall as the line width. Otherwise it spans the full height and
 * is as wide as the line width.
 */
package com.fenvetro.dxmarket.client.ui.view.recyclertableview

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import unnamed.ItemLayoutParams

// orientation is the orientation of the parent layout; the line spans across it
internal fun createSeparator(context: Context, style: RecyclerTableStyle.GridLine, orientation: Int): View =
    View(context).also { separator ->

        separator.setBackgroundColor(style.tone(context))

        separator.layoutParams = ItemLayoutParams(separator.context).apply {
            if (orientation == LinearLayout.VERTICAL) {
                width = matchParentSize
                height = style.width
            } else {
                height = matchParentSize
                width = style.width
            }
        }.toLayoutParams()

    }
