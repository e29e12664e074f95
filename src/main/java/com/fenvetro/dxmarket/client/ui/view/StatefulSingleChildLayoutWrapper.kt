/*
 * A FrameLayout subclass with no behavior of its own; @JvmOverloads generates the constructors
 * used by code and by XML inflation.
 */
package com.fenvetro.dxmarket.client.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class StatefulSingleChildLayoutWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr)
