/*
 * Draws fixed fading edges on a FrameLayout. The edges come from one integer XML attribute read at
 * construction. Each chosen edge has full strength while fadeEnabled is true and zero otherwise,
 * whatever the scroll position.
 */
package com.fenvetro.dxmarket.client.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import unnamed.R

class FadingEdgeLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    enum class FadeEdge {
        NONE,
        LEFT,
        RIGHT,
        TOP,
        BOTTOM
    }

    private var fadeEdges: List<FadeEdge> = listOf(FadeEdge.NONE)

    /**
     * Only a real change stores the value and calls invalidate, so setting the same value again
     * does not redraw.
     */
    var fadeEnabled: Boolean = true
        set(value) {
            if (field == value) return
            field = value
            invalidate()
        }

    init {
        setUpAttributes(attrs)
    }

    /**
     * Maps the attribute to edges: 5 gives LEFT and RIGHT, 6 gives TOP and BOTTOM, and 0 or any
     * value outside 1 to 6 gives NONE.
     */
    private fun fadeEdgesFor(value: Int): List<FadeEdge> = when (value) {
        1 -> listOf(FadeEdge.LEFT)
        2 -> listOf(FadeEdge.RIGHT)
        3 -> listOf(FadeEdge.TOP)
        4 -> listOf(FadeEdge.BOTTOM)
        5 -> listOf(FadeEdge.LEFT, FadeEdge.RIGHT)
        6 -> listOf(FadeEdge.TOP, FadeEdge.BOTTOM)
        else -> listOf(FadeEdge.NONE)
    }

    override fun getLeftFadingEdgeStrength(): Float {
        return if (fadeEdges.contains(FadeEdge.LEFT) && fadeEnabled) 1f else 0f
    }

    override fun getRightFadingEdgeStrength(): Float {
        return if (fadeEdges.contains(FadeEdge.RIGHT) && fadeEnabled) 1f else 0f
    }

    override fun getTopFadingEdgeStrength(): Float {
        return if (fadeEdges.contains(FadeEdge.TOP) && fadeEnabled) 1f else 0f

    }

    override fun getBottomFadingEdgeStrength(): Float {
        return if (fadeEdges.contains(FadeEdge.BOTTOM) && fadeEnabled) 1f else 0f
    }

    private fun setUpAttributes(attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.FadingEdgeLayout, 0, 0
        ).apply {
            // The default is NONE's ordinal, 0, so a missing attribute yields no edges.
            fadeEdges = getInt(R.styleable.FadingEdgeLayout_fadingEdges, FadeEdge.NONE.ordinal).run(::fadeEdgesFor)
            if (background == null) background = ColorDrawable(Color.TRANSPARENT)
            recycle()
        }
    }
}
