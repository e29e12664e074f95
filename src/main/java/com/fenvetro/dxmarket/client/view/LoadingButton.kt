/*
 * Combines a text view and a progress bar, inflated from a layout, into a button that swaps one
 * for the other while loading. Construction finds both children and fails at once when an id is
 * missing or has the wrong type. It then styles them from XML attributes and calls
 * setLoading(false). The single loading flag drives both views' visibility and also blocks clicks
 * through the wrapped listener.
 */
package com.fenvetro.dxmarket.client.view

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.fenvetro.dxmarket.client.util.extensions.ViewVisibilityAnimator
import com.fenvetro.dxmarket.client.util.extensions.setPaddingBottom
import com.fenvetro.dxmarket.client.util.extensions.setPaddingTop
import com.fenvetro.dxmarket.client.util.extensions.setStartDrawable
import unnamed.R

class LoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    FrameLayout(context, attrs, defStyle) {

    var text: TextView
    val progress: ProgressBar

    private var loading = false

    private val textVisibility: ViewVisibilityAnimator
    private val progressVisibility: ViewVisibilityAnimator

    init {
        inflate(context, R.layout.loading_button, this)

        val textTarget = findViewById<View>(R.id.loading_button_text)
        // Throws on a missing view or a view of another type, so a layout change breaks
        // construction at once rather than on first use.
        text = when (textTarget) {
            is TextView -> textTarget
            null -> throw RuntimeException(
                "View not found! " + context.resources.getResourceName(R.id.loading_button_text)
            )
            else -> throw RuntimeException("Wrong id. Found: " + textTarget.javaClass.canonicalName)
        }
        val progressTarget = findViewById<View>(R.id.loading_button_progress)
        progress = when (progressTarget) {
            is ProgressBar -> progressTarget
            null -> throw RuntimeException(
                "View not found! " + context.resources.getResourceName(R.id.loading_button_progress)
            )
            else -> throw RuntimeException("Wrong id. Found: " + progressTarget.javaClass.canonicalName)
        }

        textVisibility = ViewVisibilityAnimator(text)
        progressVisibility = ViewVisibilityAnimator(progress)

        if (null != attrs) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingButton)

            // The Kotlin literal is a backslash followed by a newline. Each such pair becomes the
            // system line separator, or is removed if that property is null.
            text.text = typedArray.getString(R.styleable.LoadingButton_text)?.replace(
                "\\\n",
                System.getProperty("line.separator") ?: ""
            )

            val textColorStateList = typedArray.getColorStateList(R.styleable.LoadingButton_textColor)
            // Only the enabled-state color is kept here, for tinting the progress spinner; -1 is
            // used when the attribute is absent.
            val textColor = textColorStateList?.getColorForState(intArrayOf(android.R.attr.state_enabled), -1) ?: -1
            if (textColorStateList != null) {
                text.setTextColor(textColorStateList)
            }

            val textAppearance = typedArray.getResourceId(R.styleable.LoadingButton_textAppearance, 0)
            if (textAppearance != 0) {
                text.setTextAppearance(context, textAppearance)
            }

            val textPadding = typedArray.getDimensionPixelSize(R.styleable.LoadingButton_textPadding, 0)
            text.setPaddingTop(textPadding)
            text.setPaddingBottom(textPadding)

            val textStartDrawable = typedArray.getResourceId(R.styleable.LoadingButton_startDrawable, 0)
            if (textStartDrawable != 0) {
                text.setStartDrawable(textStartDrawable)
            }
            val drawablePadding = typedArray.getDimensionPixelSize(R.styleable.LoadingButton_drawablePadding, 0)
            text.compoundDrawablePadding = drawablePadding

            // mutate gives this progress bar its own drawable state, so the color filter does not
            // reach other views that share the same drawable.
            val progressDrawable: Drawable = progress.indeterminateDrawable.mutate()
            progressDrawable.setColorFilter(textColor, PorterDuff.Mode.MULTIPLY)
            progress.setIndeterminateDrawable(progressDrawable)

            typedArray.recycle()
        }

        // Sets the starting state after both animators exist, and also when no attributes were
        // given.
        setLoading(false)
    }

    fun setLoading(value: Boolean) {
        loading = value

        textVisibility.setVisibleOrInvisible(!loading, true)
        progressVisibility.setVisibleOrGone(loading, true)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // Wraps the listener so that clicks while loading or disabled are dropped. Passing null
        // still installs the wrapper, which then does nothing.
        super.setOnClickListener {
            if (!loading && isEnabled) {
                listener?.onClick(it)
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // Forwarded so the text's color state list can show its disabled color.
        text.isEnabled = enabled
    }
}
