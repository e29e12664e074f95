/*
 * An EditText that shows a fixed prefix before its text and an optional suffix right after it,
 * both in the hint colour. The prefix is installed as the start compound drawable, so the real
 * text is laid out after it. The suffix is drawn by hand in onDraw, at the measured end of prefix
 * plus text or hint. Both strings can come from styled attributes or be set later through their
 * setters.
 */
package com.fenvetro.dxmarket.client.util.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import kotlin.properties.Delegates
import unnamed.AppResources

class PrefixSuffixEditText
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {

    // Separate paint for the prefix and suffix. It takes the view's typeface and hint colour, and
    // init copies the text size into it.
    private val textPaint: TextPaint by lazy {
        TextPaint().apply {
            color = currentHintTextColor
            textAlign = Paint.Align.LEFT
            isAntiAlias = true
            typeface = this@PrefixSuffixEditText.typeface
        }
    }

    // Built with the view's own paint at first, so early sizing uses it. onDraw later swaps in
    // textPaint.
    private val prefixDrawable: PrefixDrawable by lazy {
        PrefixDrawable(paint)
    }

    var prefix: String = ""
        set(value) {
            if (field == value) return

            field = value
            // Assigning text re-measures the drawable's bounds, and reinstalling the drawable
            // makes the view lay out its text again after the new prefix width.
            prefixDrawable.text = value
            updateCompoundDrawables()
        }

    var suffix: String? = null
        set(value) {
            if (field == value) return

            field = value
            // The suffix takes no part in layout and is only drawn in onDraw, so a redraw is
            // enough.
            invalidate()
        }

    // Reused on every draw to receive the first line's bounds from getLineBounds.
    private val textBounds = Rect()

    // setTypeface is already called by the super constructor, before the paint exists
    private var initialized = false

    init {
        // First access creates the lazy paint, which picks up the current typeface and then gets
        // the text size set by the super constructor's attributes.
        textPaint.textSize = textSize
        updateCompoundDrawables()
        initialized = true

        // The styled attribute array is recycled once both strings have been read.
        val typedArray = context.obtainStyledAttributes(attrs, AppResources.styleable.PrefixSuffixEditText)

        // A missing prefix attribute becomes an empty string. A missing suffix stays null, so no
        // suffix is drawn.
        prefix = typedArray.getString(AppResources.styleable.PrefixSuffixEditText_prefix) ?: ""
        suffix = typedArray.getString(AppResources.styleable.PrefixSuffixEditText_suffix)

        typedArray.recycle()
    }

    override fun setTypeface(type: Typeface?) {
        super.setTypeface(type)
        // Before init finishes, the lazy paint picks up the typeface when it is created, so only
        // later changes need copying.
        if (initialized) {
            textPaint.typeface = type
        }
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Refreshed on every frame, so the prefix and suffix follow hint colour state changes such
        // as focus or enabled.
        textPaint.color = currentHintTextColor
        val baseLineOffset = getLineBounds(0, textBounds)
        prefixDrawable.lineBounds = baseLineOffset
        // Must be set before super.onDraw, which draws the compound drawable.
        prefixDrawable.paint = textPaint
        super.onDraw(canvas)

        val text = this.text.toString()
        val prefix = prefixDrawable.text

        // The suffix follows whatever is visible: the typed text, else the hint, else just the
        // prefix. For example, prefix "$" with text "12" measures "$12", and with no text and hint
        // "Amount" it measures "$Amount".
        val textWidth =
            if (text.isNotEmpty()) textPaint.measureText(prefix + text)
            else {
                val hintText = hint

                if (hintText.isNullOrEmpty()) {
                    textPaint.measureText(prefix)
                } else {
                    textPaint.measureText(prefix + hintText)
                }
            }

        val suffixPosX = textWidth + this.paddingLeft

        // The baseline sits one descent above the bottom of the first line, lining the suffix up
        // with the typed text.
        suffix?.let { it ->
            canvas.drawText(
                it,
                suffixPosX,
                textBounds.bottom - textPaint.descent(),
                textPaint
            )
        }
    }

    private fun updateCompoundDrawables() {
        // Puts the prefix in the start slot, which follows layout direction, and clears the other
        // three slots.
        setCompoundDrawablesRelative(prefixDrawable, null, null, null)
    }

    // A drawable that draws a single string at its left edge. Its bounds are kept equal to the
    // measured text size.
    class PrefixDrawable(var paint: Paint, var lineBounds: Int = 0) : Drawable() {

        var text: String by Delegates.observable("") { _, _, _ ->
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            invalidateSelf()
        }

        override fun setAlpha(alpha: Int) {
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
        }

        override fun getOpacity(): Int = PixelFormat.OPAQUE

        /**
         * Truncated to whole pixels, so a textSize of 16.8f gives 16.
         */
        override fun getIntrinsicHeight(): Int = paint.textSize.toInt()

        override fun getIntrinsicWidth(): Int = paint.measureText(text).toInt()

        override fun draw(canvas: Canvas) {
            // lineBounds holds the baseline offset set in onDraw, shifted down by the canvas clip
            // top.
            canvas.drawText(text, 0f, (lineBounds + canvas.clipBounds.top).toFloat(), paint)
        }
    }
}
