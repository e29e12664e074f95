/*
 * Draws one filled circle of radius [radius] at the center of the view, in the color passed to
 * setColor.
 */
package com.fenvetro.dxmarket.client.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class CircleIndicator @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attr, defStyle) {

    private val paint = Paint()

    /**
     * Starts at 0. Neither this nor setColor calls invalidate, so a change shows only on the next
     * draw.
     */
    var radius = 0f

    init {
        paint.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        canvas?.drawCircle((width / 2f), (height / 2f), radius, paint)
    }

    fun setColor(color: Int) {
        paint.color = color
    }
}
