/*
 * Gives a BadgeView fixed text, badge color, text color and size, resolving both colors once from
 * this view's context at construction.
 */
package com.fenvetro.dxmarket.client.view

import android.content.Context
import android.util.AttributeSet
import unnamed.ColorScope
import unnamed.R
import unnamed.colorResource
import unnamed.themeColorResource

class DemoBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BadgeView(context, attrs, defStyleAttr) {
    init {
        setText(R.string.demo_badge_text)
        badgeColor = ColorScope.themeColorResource(R.attr.demo_badge_color).invoke(context)
        setTextColor(ColorScope.colorResource(R.color.demo_badge_text_color).invoke(context))
        // The float form of setTextSize takes scaled pixels.
        textSize = 10f
    }
}
