/*
 * Self-configuring text view that shows a centered no-data message at a fixed resource-defined
 * height.
 */
package com.fenvetro.dxmarket.client.ui.view.nodata

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import unnamed.AppResources

class NoDataMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Runs after the superclass applies XML attributes, so these values win over layout XML.
     */
    init {
        text = context.getString(AppResources.Strings.noDataMessage)
        setTextSize(14.0f)
        height = context.resources.getDimensionPixelSize(AppResources.Dimens.noDataHeight)
        gravity = Gravity.CENTER
    }
}
