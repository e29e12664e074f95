/*
 * A text view that reads four compound drawables from its own styleable attributes and applies
 * them left, top, right and bottom in one call. On Lollipop and later the drawables are resolved
 * directly from the typed array; before that they go through resource ids and AppCompatResources.
 * When no attributes are passed, nothing is applied.
 */
package com.fenvetro.dxmarket.client.ui.misc

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import unnamed.AppResources
import androidx.appcompat.content.res.AppCompatResources

class ImageTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        if (null != attrs) {
            val array = context.obtainStyledAttributes(attrs, AppResources.styleable.ImageTextView)
            val leftDrawable: Drawable?
            val rightDrawable: Drawable?
            val bottomDrawable: Drawable?
            var topDrawable: Drawable? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                leftDrawable = array.getDrawable(AppResources.styleable.ImageTextView_drawableLeft)
                rightDrawable = array.getDrawable(AppResources.styleable.ImageTextView_drawableRight)
                bottomDrawable = array.getDrawable(AppResources.styleable.ImageTextView_drawableBottom)
                topDrawable = array.getDrawable(AppResources.styleable.ImageTextView_drawableTop)
            } else {
                // A value of -1 marks an attribute that is absent or not a resource, so that side
                // stays without a drawable.
                val leftResourceId = array.getResourceId(AppResources.styleable.ImageTextView_drawableLeft, -1)
                val rightResourceId = array.getResourceId(AppResources.styleable.ImageTextView_drawableRight, -1)
                val bottomResourceId = array.getResourceId(AppResources.styleable.ImageTextView_drawableBottom, -1)
                val topResourceId: Int = array.getResourceId(AppResources.styleable.ImageTextView_drawableTop, -1)
                leftDrawable = if (leftResourceId != -1) AppCompatResources.getDrawable(context, leftResourceId) else null
                rightDrawable = if (rightResourceId != -1) AppCompatResources.getDrawable(context, rightResourceId) else null
                bottomDrawable = if (bottomResourceId != -1) AppCompatResources.getDrawable(context, bottomResourceId) else null
                if (topResourceId != -1) topDrawable = AppCompatResources.getDrawable(context, topResourceId)
            }
            // Intrinsic bounds size each drawable to its own dimensions. A null side clears
            // whatever was set there, including drawables the superclass applied from the standard
            // android:drawable attributes.
            this.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable)
            // The typed array is recycled after the last read and must not be read afterwards.
            array.recycle()
        }
    }

    private var views = mutableMapOf<Int, View?>()
}
