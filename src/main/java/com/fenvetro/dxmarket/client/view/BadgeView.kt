/*
 * Shows a text label on a rounded-corner drawable background, with font padding turned off and
 * small fixed paddings set once at construction.
 */
package com.fenvetro.dxmarket.client.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.fenvetro.dxmarket.client.util.extensions.setPaddingHorizontal
import com.fenvetro.dxmarket.client.util.extensions.setPaddingVertical
import unnamed.RoundedCornerDrawable
import unnamed.toDpSize

open class BadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val badgeDrawable = RoundedCornerDrawable()

    /**
     * Reads and writes the color of the background drawable's paint, so the color lives in the
     * drawable and not in a field of this view.
     */
    var badgeColor: Int
        get() = badgeDrawable.getPaint().color
        set(value) {
            badgeDrawable.getPaint().color = value
        }

    init {
        includeFontPadding = false
        setPaddingHorizontal(4.toDpSize())
        setPaddingVertical(2.toDpSize())
        background = badgeDrawable
    }
}
