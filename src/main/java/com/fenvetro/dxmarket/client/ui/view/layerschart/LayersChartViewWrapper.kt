/*
 * A SingleChildFrameLayout subclass that adds no behavior; @JvmOverloads generates the one-, two-
 * and three-argument constructors needed for code and XML inflation.
 */
package com.fenvetro.dxmarket.client.ui.view.layerschart

import android.content.Context
import android.util.AttributeSet
import com.fenvetro.dxmarket.client.view.SingleChildFrameLayout

class LayersChartViewWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    SingleChildFrameLayout(context, attrs, defStyleAttr)
