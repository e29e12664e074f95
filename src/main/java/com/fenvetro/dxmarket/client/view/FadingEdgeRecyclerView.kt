/*
 * Draws fading edges on a RecyclerView from a bit-flag attribute, showing an edge only while the
 * content can still scroll past it. Construction reads the flags into fadingEdges and turns on the
 * matching horizontal or vertical fading edges. The four strength getters then combine
 * fadeEnabled, the scroll position and that list.
 */
package com.fenvetro.dxmarket.client.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import unnamed.R

/**
 * This custom [RecyclerView] draws the fading edges chosen in its attributes while the content can scroll towards them;
 * [fadeEnabled] switches them on and off
 */

class FadingEdgeRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    /**
     * Flag bits as combined in the attribute are TOP 1, RIGHT 2, BOTTOM 4 and LEFT 8; a value of
     * 9, for example, selects TOP and LEFT.
     */
    companion object {
        private const val LEFT = 1 shl 3
        private const val RIGHT = 1 shl 1
        private const val TOP = 1
        private const val BOTTOM = 1 shl 2
    }

    private val fadingEdges = mutableListOf<Int>()
    var fadeEnabled: Boolean = true
        set(value) {
            if (field == value) return
            field = value
            invalidate()
        }

    init {
        setUpAttributes(attrs)
    }

    private fun setUpAttributes(attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.FadingEdgeRecyclerView, 0, 0
        ).apply {

            val attributedFadingEdges = getInt(R.styleable.FadingEdgeRecyclerView_fadingEdges, 0)

            if (hasFlag(attributedFadingEdges, LEFT)) {
                fadingEdges += LEFT
                // The View draws a direction's fading edges only when that direction is enabled,
                // so without this call the left and right strengths are not drawn.
                setHorizontalFadingEdgeEnabled(true)
            }

            if (hasFlag(attributedFadingEdges, RIGHT)) {
                fadingEdges += RIGHT
                setHorizontalFadingEdgeEnabled(true)
            }
            
            if (hasFlag(attributedFadingEdges, TOP)) {
                fadingEdges += TOP
                setVerticalFadingEdgeEnabled(true)
            }

            if (hasFlag(attributedFadingEdges, BOTTOM)) {
                fadingEdges += BOTTOM
                setVerticalFadingEdgeEnabled(true)
            }

            if (background == null) background = ColorDrawable(Color.TRANSPARENT)
            recycle()
        }
    }

    override fun getLeftFadingEdgeStrength(): Float {
        val isScrolledLeft = computeHorizontalScrollOffset() > 0
        return if (fadeEnabled && isScrolledLeft && fadingEdges.contains(LEFT)) 1f else 0f
    }

    override fun getRightFadingEdgeStrength(): Float {
        // Example: offset 0, extent 300 and range 500 give 300 < 500, so more content lies to the
        // right and the edge shows; at offset 200 the sum equals the range and the edge hides.
        val isScrolledRight = computeHorizontalScrollOffset() + computeHorizontalScrollExtent() <
                computeHorizontalScrollRange()
        return if (fadeEnabled && isScrolledRight && fadingEdges.contains(RIGHT)) 1f else 0f
    }

    override fun getTopFadingEdgeStrength(): Float {
        val isScrolledTop = computeVerticalScrollOffset() > 0
        return if (fadeEnabled && isScrolledTop && fadingEdges.contains(TOP)) 1f else 0f
    }

    override fun getBottomFadingEdgeStrength(): Float {
        val isScrolledBottom = computeVerticalScrollOffset() + computeVerticalScrollExtent() <
                computeVerticalScrollRange()
        return if (fadeEnabled && isScrolledBottom && fadingEdges.contains(BOTTOM)) 1f else 0f
    }

    /**
     * True when every bit of flag is set in value: 9 or 8 is 9, so LEFT is present, while 9 or 2
     * is 11, so RIGHT is not.
     */
    private fun hasFlag(value: Int, flag: Int) = (value or flag) == value
}
