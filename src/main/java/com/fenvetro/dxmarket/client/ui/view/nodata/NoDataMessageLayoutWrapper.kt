/*
 * An empty FrameLayout subtype whose generated constructor overloads allow both XML inflation and
 * creation in code.
 */
package com.fenvetro.dxmarket.client.ui.view.nodata

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class NoDataMessageLayoutWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
