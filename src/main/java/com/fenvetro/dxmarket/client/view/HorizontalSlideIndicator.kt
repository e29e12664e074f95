/*
 * Builds a horizontal row of ImageView dots from XML attributes and marks one of them as selected.
 * setAmount adds children up to the requested count. setSelected stores a position and pushes the
 * selected state to every existing child.
 */
package com.fenvetro.dxmarket.client.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import unnamed.R

class HorizontalSlideIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    LinearLayout(context, attrs, defStyle) {

    private var spacing: Float = 10f
    private var indicatorSize: Float = 10f
    private var indicatorDrawableId: Int = 0

    /**
     * -1 matches no child, so all dots start unselected.
     */
    private var selectedPosition: Int = -1

    init {
        orientation = HORIZONTAL

        if (null != attrs) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalSlideIndicator)
            spacing = typedArray.getDimension(R.styleable.HorizontalSlideIndicator_spacing, 10f)
            indicatorSize = typedArray.getDimension(R.styleable.HorizontalSlideIndicator_indicatorSize, 10f)
            indicatorDrawableId = typedArray.getResourceId(R.styleable.HorizontalSlideIndicator_indicatorDrawable, 0)
            val amount = typedArray.getInt(R.styleable.HorizontalSlideIndicator_amount, 0)

            setAmount(amount)

            typedArray.recycle()
        }
    }

    /**
     * Caps the count at 10 and only adds views, so an amount smaller than childCount leaves the
     * row unchanged.
     */
    fun setAmount(newAmount: Int) {
        val amount = if (10 < newAmount) 10 else newAmount

        if (childCount < amount) {
            for (i in childCount until amount) {
                val child = ImageView(context)
                val width = indicatorSize.toInt()
                val height = indicatorSize.toInt()
                val params = LayoutParams(width, height)
                // Every dot after the first gets left spacing, so n dots have n - 1 gaps.
                if (i != 0) {
                    params.setMargins(spacing.toInt(), 0, 0, 0)
                }
                child.layoutParams = params
                if (indicatorDrawableId != 0) child.setImageDrawable(ContextCompat.getDrawable(context, indicatorDrawableId))
                addView(child)
            }
            invalidate()
        }
    }

    /**
     * Takes an Int, so it overloads View's setSelected(Boolean) rather than replacing it. The
     * selection reaches only the children present at the time of the call, so call setAmount
     * first.
     */
    fun setSelected(newPosition: Int) {
        selectedPosition = newPosition
        updateSelection()
    }

    private fun updateSelection() {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.isSelected = i == selectedPosition
            child.invalidate()
        }
    }
}
