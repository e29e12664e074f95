/*
 * A horizontal legend row that turns a list of sign items into equally weighted SignLayout
 * children. Each child's text alignment follows its position: the first is left, the last is right
 * and all others are centered. Every child except the first is offset by the style's
 * itemsSeparation. onMeasure turns both specs into exact ones, and the height is resolved with a
 * 56 dp default.
 */
package com.fenvetro.dxmarket.client.ui.view.layerschart.legend

import android.annotation.SuppressLint
import android.content.Context
import android.widget.LinearLayout
import com.fenvetro.dxmarket.client.util.view.resolveSpec
import com.fenvetro.dxmarket.client.util.view.resolveSpecFromContext
import com.fenvetro.dxmarket.client.util.view.toExactSpec
import unnamed.ItemLayoutParams
import unnamed.SignLayout
import unnamed.TextAlignment
import unnamed.ZeroSize
import unnamed.toDpSize

@SuppressLint("ViewConstructor")
class LayersChartLegendView(
        context: Context,
        private val style: Style,
        items: List<SignLayout.Item>
) : LinearLayout(context) {

    init {
        orientation = HORIZONTAL

        items.forEachIndexed { index, item ->
            val view = SignLayout(
                context = context,
                style = style.item,
                position = when (index) {
                    // With a single item, index 0 matches this branch first, so that item is
                    // left-aligned rather than right-aligned.
                    0 -> unnamed.TextAlignment.LEFT
                    items.size - 1 -> unnamed.TextAlignment.RIGHT
                    else -> unnamed.TextAlignment.CENTER
                },
                item = item
            )
            view.layoutParams = ItemLayoutParams(view.context).apply {
                width = zeroSize
                height = matchParentSize
                weight = 1
                // The first item has no leading gap, so n items get n−1 separations; for example,
                // 4 items with the default 1 dp get 3 dp of gaps in total.
                start = if (index == 0) ZeroSize.zero else style.itemsSeparation
            }.toLayoutParams()
            addView(view)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            toExactSpec(resolveSpec(widthMeasureSpec)),
            toExactSpec(resolveSpecFromContext(heightMeasureSpec, Companion.defaultItemSpacing))
        )
    }

    companion object {
        private val defaultItemSpacing = 56.toDpSize()
    }

    data class Style(
        val itemsSeparation: (Context) -> Float = 1.toDpSize(),
        val item: SignLayout.Style
    )
}
