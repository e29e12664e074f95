/*
 * Paints a chat-message bubble: a rounded rectangle plus a small triangular arrow on one side,
 * both filled with one paint. Info updates arrive through the subscribed LiveData, and updateInfo
 * rebuilds both paths and invalidates only when the value changes. setBounds rebuilds the paths
 * again for the new size. Until the first non-null Info arrives, both paths stay empty and nothing
 * is drawn.
 */
package com.fenvetro.dxmarket.client.ui.chatbot.view.item

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import com.fenvetro.dxmarket.client.util.extensions.addRoundRectWithRadius
import unnamed.subscribe
import unnamed.dpSize

class ChatbotMessageBackgroundDrawable(
    private val context: Context,
    infoLiveData: LiveData<Info>
) : Drawable() {

    private var info: Info? = null
    private val arrowPath = Path()
    private val bubblePath = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    companion object {
        private val CornerRadius = dpSize(8)
        private val TopOffset = dpSize(21)
        // Public so the container can pad its content by the same amount; like the other sizes, it
        // is resolved per Context.
        val ArrowSize = dpSize(5)
    }

    init {
        infoLiveData.subscribe { updateInfo(it) }
    }

    private fun updateInfo(newInfo: Info?) {
        val newInfo = newInfo ?: return

        // Info is a data class, so equality also compares the background function object; an equal
        // value skips the rebuild and the invalidate.
        if (info != newInfo) {
            info = newInfo
            rebuildPaths(newInfo)
            invalidateSelf()
        }
    }

    data class Info(
        val background: Context.() -> Int,
        val arrowSide: ArrowSide
    ) {
        companion object {}

        enum class ArrowSide {
            LEFT, RIGHT
        }
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPath(bubblePath, paint)
        canvas.drawPath(arrowPath, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)

        info?.let { rebuildPaths(it) }
    }

    private fun rebuildPaths(info: Info) {
        val bg = info.background
        val side = info.arrowSide

        paint.color = bg(context)

        val arrowSize = ArrowSize(context)

        val horizontalShift: Float
        val widthReduce: Float

        // The bubble body leaves room for the arrow on its side
        when (side) {
            Info.ArrowSide.LEFT -> {
                horizontalShift = arrowSize
                widthReduce = 0f
            }

            Info.ArrowSide.RIGHT -> {
                horizontalShift = 0f
                // This value is negative, so the right edge moves inward: with bounds 0..200 and a
                // 10px arrow, RIGHT gives a body of 0..190 while LEFT gives 10..200.
                widthReduce = -arrowSize
            }
        }

        bubblePath.reset()

        bubblePath.addRoundRectWithRadius(
            left = bounds.left + horizontalShift,
            top = bounds.top,
            right = bounds.right + widthReduce,
            bottom = bounds.bottom,
            radius = CornerRadius(context)
        )

        // TopOffset fixes the arrow's vertical centre a set distance below the top, whatever the
        // bubble's height.
        val arrowTop = bounds.top + TopOffset(context)

        val arrowRightX: Float
        val arrowLeftX: Float

        // Triangle whose tip touches the bounds edge on the arrow side
        when (side) {
            Info.ArrowSide.LEFT -> {
                // The base sits 1px past the body edge, so the triangle overlaps the bubble: LEFT
                // with left 0 and arrowSize 10 puts the base at x 11 and the tip at x 0.
                arrowRightX = bounds.left + arrowSize + 1
                arrowLeftX = bounds.left.toFloat()
            }

            Info.ArrowSide.RIGHT -> {
                arrowRightX = bounds.right - arrowSize - 1
                arrowLeftX = bounds.right.toFloat()
            }
        }

        arrowPath.reset()
        arrowPath.moveTo(arrowRightX, arrowTop - arrowSize - 1)
        arrowPath.lineTo(arrowRightX, arrowTop + arrowSize - 1)
        arrowPath.lineTo(arrowLeftX, arrowTop.toFloat())
        arrowPath.close()
    }
}
