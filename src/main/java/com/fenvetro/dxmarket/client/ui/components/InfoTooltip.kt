/*
 * Shows a popup tooltip below an anchor view: a small upward triangle sits above a rounded, padded
 * message box, both in the tooltip background colour. show() builds a new PopupWindow with a
 * vertical layout each time it is called, applies configurePopup, and opens it as a drop-down
 * shifted left of the anchor. After every layout pass, alignArrow measures screen positions and
 * shifts the triangle's left margin until it is centred under the anchor. Subclasses can override
 * configurePopup and styleContent to change window behaviour and text styling.
 */
package com.fenvetro.dxmarket.client.ui.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.fenvetro.dxmarket.client.util.ResourceUtils
import com.fenvetro.dxmarket.client.util.extensions.setPadding
import unnamed.AppResources
import unnamed.LayoutSize
import unnamed.MarginLayoutView
import unnamed.RoundedCornerDrawable
import unnamed.toDpSize
import unnamed.toPxInt

/**
 * Both colours default to theme attributes resolved from the given context, so a caller can
 * override either one per tooltip.
 */
open class InfoTooltip(
    protected val context: Context,
    private val anchorView: View,
    private val message: String,
    private val tooltipTextColor: Int = ResourceUtils.getColor(context, AppResources.attr.tooltipTextColor),
    private val tooltipBackgroundColor: Int = ResourceUtils.getColor(context, AppResources.attr.tooltipBackgroundColor)
) {
    /**
     * Holds the most recently shown window; every show() builds a fresh one and replaces this
     * reference.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Assigned inside show(), so it is only ready once show() has run; the layout listener reads
     * it from there.
     */
    private lateinit var triangleView: ImageView

    fun show() {
        val popupWindow: PopupWindow = PopupWindow(context).apply {
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)

            // Создаём layout для поп-апа
            val popupLayout = LinearLayout(context).apply {
                layoutParams = LayoutSize(context).run {
                    width = wrapContentSize
                    height = wrapContentSize
                    toLayoutParams()
                }
                orientation = LinearLayout.VERTICAL
            }

            // Создаём стрелку
            val arrowAppView =
                AppCompatImageView(context).apply {
                    layoutParams = MarginLayoutView(context).run {
                        width = 15.toDpSize()
                        height = 12.toDpSize()
                        toLayoutParams()
                    }
                    setImageDrawable(TriangleDrawable(tooltipBackgroundColor))
                }
            triangleView = arrowAppView
            // The arrow is added first, so the vertical layout puts it above the message, pointing
            // up at the anchor.
            popupLayout.addView(triangleView)

            // Создаём текст уведомления
            val messageTextView = AppCompatTextView(popupLayout.context).apply {
                setText(message)
                // The hook runs before the margins, padding, text colour, background and 12sp size
                // below, so those later settings override whatever a subclass sets for the same
                // properties.
                styleContent(this, message)
                layoutParams = MarginLayoutView(context).run {
                    width = wrapContentSize
                    height = wrapContentSize
                    end = 16.toDpSize()
                    toLayoutParams()
                }
                gravity = Gravity.CENTER
                setPadding(9.toDpSize())
                setTextColor(tooltipTextColor)

                background =
                    RoundedCornerDrawable(
                        cornerRadius = 6.toDpSize().invoke(this.context)
                    ).apply {
                        paint.color = tooltipBackgroundColor
                    }

                textSize = 12F

            }
            popupLayout.addView(messageTextView)
            contentView = popupLayout

            // Runs after each layout, including the one alignArrow triggers with requestLayout; it
            // stops moving the arrow once the measured offset reaches zero.
            contentView.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                alignArrow(anchorView, triangleView)
            }
            // Applied before showAsDropDown, so a subclass's window settings are in force when the
            // popup appears.
            configurePopup(this@apply)
            // Показываем поп-ап с учётом смещения
            val offsetX = -32.toDpSize().toPxInt(context) // Смещение в пикселах
            showAsDropDown(anchorView, offsetX, 0)
        }
        this.popupWindow = popupWindow

    }

    /**
     * The transparent background and outside-touchable flag let a tap outside the popup dismiss
     * it, and focusable lets the window take input focus.
     */
    protected open fun configurePopup(popupWindow: PopupWindow) {
        popupWindow.apply {
            // Задаем фон, который позволяет закрывать окно при клике вне его
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = true
            isFocusable = true
        }

    }

    /**
     * override styles
     */
    protected open fun styleContent(contentView: TextView, message: String) {

    }

    /**
     * Adds the horizontal gap between the two centres to the arrow's left margin. For example,
     * with the anchor at x=100 and 40px wide and the arrow at x=80 and 20px wide, 100-80+20-10 =
     * 30, so the margin grows by 30px.
     */
    private fun alignArrow(anchorView: View, arrowView: View) {
        val anchorViewLocation = IntArray(2)
        anchorView.getLocationOnScreen(anchorViewLocation)

        val arrowViewLocation = IntArray(2)
        arrowView.getLocationOnScreen(arrowViewLocation)

        val centerOffsetPrev = anchorViewLocation[0] - arrowViewLocation[0] + anchorView.width / 2 - arrowView.width / 2

        // An x of zero means the arrow has not been placed on screen yet, and a zero offset means
        // it is already centred; skipping both cases ends the relayout cycle.
        if (arrowViewLocation[0] != 0 && centerOffsetPrev != 0) {
            // Изменяем отступ для вью (например, через LayoutParams)
            val params = arrowView.layoutParams as ViewGroup.MarginLayoutParams
            params.leftMargin += centerOffsetPrev
            // Перезагружаем layout
            arrowView.requestLayout()
        }
    }


    /**
     * Fills an isosceles triangle that spans the drawable bounds with its point at the top centre,
     * which forms the tooltip's arrow.
     */
    private class TriangleDrawable(backgroundColor: Int) : Drawable() {
        private val paint = Paint().apply {
            color = backgroundColor
            style = Paint.Style.FILL
        }

        private val path = Path()

        override fun draw(canvas: Canvas) {
            path.reset()
            // The path runs from bottom-left to top-middle to bottom-right and back, and the fill
            // closes the shape.
            path.moveTo(bounds.left.toFloat(), bounds.height().toFloat())
            path.lineTo(bounds.width() / 2f, 0f)
            path.lineTo(bounds.width().toFloat(), bounds.height().toFloat())
            path.lineTo(0f, bounds.height().toFloat())

            canvas.drawPath(path, paint)
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        /**
         * Reported as translucent because the corners beside the triangle stay transparent and
         * alpha can be lowered.
         */
        override fun getOpacity(): Int {
            return PixelFormat.TRANSLUCENT
        }
    }
}
