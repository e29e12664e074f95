/*
 * A single-child frame that hosts a LayersChartLegendView built from a style and a list of items.
 * setLegendItems creates the legend and adds it as a child. In the layout editor, init calls
 * populatePreviewItems, which passes four fixed sample entries with literal colors: three
 * circle-line signs and one rectangle sign with separate fill and border colors. This lets the
 * editor preview show a populated legend without any real chart data.
 */
package com.fenvetro.dxmarket.client.ui.view.layerschart.legend

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.fenvetro.dxmarket.client.view.SingleChildFrameLayout
import unnamed.ColorScope
import unnamed.RectSignDrawer
import unnamed.SignBackgroundDrawable
import unnamed.SignDrawer
import unnamed.SignLayout
import unnamed.createCircleLineSignDrawer
import unnamed.createRectSignDrawer
import unnamed.fromCharSequence
import unnamed.literalColor

class LayersChartLegendViewWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    SingleChildFrameLayout(context, attrs, defStyleAttr) {

    init {
        // isInEditMode is true only in the layout editor preview, so the sample entries are never
        // added at runtime.
        if (isInEditMode) populatePreviewItems()
    }

    /**
     * Nothing is stored on the wrapper itself; the style and items exist only inside the legend
     * view created here.
     */
    fun setLegendItems(
        style: LayersChartLegendView.Style,
        items: List<SignLayout.Item>
    ) {
        addView(
            LayersChartLegendView(
                context = context,
                style = style,
                items = items
            )
        )
    }

    // Sample legend shown in the layout editor
    fun populatePreviewItems() = setLegendItems(
        style = LayersChartLegendView.Style(
            item = SignLayout.Style(
                background = SignBackgroundDrawable.Style(
                    tone = ColorScope.literalColor(Color.parseColor("#11000000"))
                ),
                title = SignLayout.Style.Title(
                    tone = ColorScope.literalColor(Color.parseColor("#2C2A26"))
                )
            )
        ),
        items = listOf(
            SignLayout.Item(
                title = "Gross Profit".fromCharSequence(),
                signDrawer = SignDrawer.createCircleLineSignDrawer(
                    context,
                    tone = ColorScope.literalColor(Color.parseColor("#005EE5"))
                )
            ),
            SignLayout.Item(
                title = "Operating Profit".fromCharSequence(),
                signDrawer = SignDrawer.createCircleLineSignDrawer(
                    context,
                    tone = ColorScope.literalColor(Color.parseColor("#10A364"))
                )
            ),
            SignLayout.Item(
                title = "Net Profit".fromCharSequence(),
                signDrawer = SignDrawer.createCircleLineSignDrawer(
                    context,
                    tone = ColorScope.literalColor(Color.parseColor("#E94256"))
                )
            ),
            SignLayout.Item(
                title = "Revenue".fromCharSequence(),
                signDrawer = SignDrawer.createRectSignDrawer(
                    context,
                    color = RectSignDrawer.Color(
                        main = ColorScope.literalColor(Color.parseColor("#30F4511E")),
                        border = ColorScope.literalColor(Color.parseColor("#F4511E"))
                    )
                )
            )
        )
    )
}
