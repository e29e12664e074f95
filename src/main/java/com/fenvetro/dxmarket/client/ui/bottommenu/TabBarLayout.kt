/*
 * Builds a bottom tab bar: a horizontal row of equally weighted TabItemView children, one for each
 * entry of info.items, with a SlidingIndicatorLayout stacked above the row. Both are driven by
 * info.selectedItem. Each tab gets a flag that is true only when the selection equals its key. The
 * indicator gets that key's position in items, or null when nothing is selected. The row is pushed
 * down by the indicator strip's height, so the strip sits just above the tabs, and measuring fixes
 * the height from tabHeightDp.
 */
package com.fenvetro.dxmarket.client.ui.bottommenu

import android.content.Context
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import com.fenvetro.dxmarket.client.util.view.resolveSpec
import com.fenvetro.dxmarket.client.util.view.resolveSpecFromContext
import com.fenvetro.dxmarket.client.util.view.toExactSpec
import unnamed.AppResources
import unnamed.ColorScope
import unnamed.FrameLayoutSpec
import unnamed.ItemLayoutParams
import unnamed.distinct
import unnamed.dp
import unnamed.map
import unnamed.themeColorResource

open class TabBarLayout<K : Any>(
    context: Context,
    info: Info<K>,
    private val showLabels: Boolean
) : FrameLayout(context) {

    data class Info<K : Any>(
        val items: Collection<Pair<K, TabItem>>,
        val selectedItem: LiveData<K?>
    )

    init {
        clipChildren = false

        val tabsLayout = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL

            val tabsLayoutParams = FrameLayoutSpec(this.context).apply {
                top = FadeGradientView.gradientHeightDp
                width = matchParentSize
                height = matchParentSize
            }
            setBackgroundColor(AppResources.themeColorResource(ColorScope.Attr.tabBarBackground)(context))
            layoutParams = tabsLayoutParams.toLayoutParams()
        }

        /**
         * The order of pairs in items sets both the left-to-right tab order and the index the
         * indicator slides to.
         */
        for ((item, icon) in info.items) {
            tabsLayout.addView(
                TabItemView(
                    context,
                    icon,
                    info.selectedItem.map { it == item }.distinct(),
                    showLabels,
                ).apply {
                    layoutParams = ItemLayoutParams(this.context).apply {
                        width = zeroSize
                        height = matchParentSize
                        weight = 1
                    }.toLayoutParams()
                }
            )
        }
        addView(
            tabsLayout
        )

        val sizeOfCollection = info.items.size
        /**
         * Maps each key to its position; if a key appears twice, the later index wins.
         */
        val orderingMap = info.items.withIndex().associate { (index, tabInfo) -> tabInfo.first to index }

        addView(
            SlidingIndicatorLayout(
                context,
                sizeOfCollection,
                info.selectedItem.map {
                    if (it != null) {
                        // getValue throws if the selected key is not among the items' keys.
                        orderingMap.getValue(it)
                    } else {
                        null
                    }
                }
            )
        )
    }

    /**
     * Width comes from the incoming spec and height from the 60dp tabHeightDp, each made exact
     * before FrameLayout measures its children.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            toExactSpec(resolveSpec(widthMeasureSpec)),
            toExactSpec(resolveSpecFromContext(heightMeasureSpec, tabHeightDp))
        )
    }

    companion object {

        private val tabHeightDp: (Context) -> Float = 60.dp

    }
}
