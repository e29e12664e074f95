/*
 * A frame that switches between an inflated content layout and a progress bar. Construction reads
 * the layout and the progress style from XML attributes, adds both children, wraps each in a
 * ViewVisibilityAnimator and starts in the not-loading state. setLoading drives both toggles at
 * once, and the loading flag it stores also holds back clicks.
 */
package com.fenvetro.dxmarket.client.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.fenvetro.dxmarket.client.util.extensions.ViewVisibilityAnimator
import unnamed.AppResources
import android.view.ContextThemeWrapper

class LoadingView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0)
    : FrameLayout(context, attrs, defStyle) {

    private lateinit var view: View
    private lateinit var progress: ProgressBar

    private val contentToggle: ViewVisibilityAnimator
    private val progressToggle: ViewVisibilityAnimator
    private var loading = false

    /**
     * Needs a non-null attrs carrying a layout attribute. Without attrs the lateinit fields stay
     * unset and the animator setup below throws. With attrs but no layout,
     * IllegalArgumentException is thrown.
     */
    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, AppResources.styleable.LoadingView)
            val resourceId = typedArray.getResourceId(AppResources.styleable.LoadingView_layout, -1)

            if (resourceId == -1)
                throw IllegalArgumentException()

            view = LayoutInflater.from(context).inflate(resourceId, this, false)
            addView(view)

            progress = createProgressBar(it, typedArray.getResourceId(AppResources.styleable.LoadingView_progressStyle, 0))
            addView(progress)

            typedArray.recycle()
        }

        contentToggle = ViewVisibilityAnimator(view)
        progressToggle = ViewVisibilityAnimator(progress)

        setLoading(false)
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading

        // The two toggles always receive opposite values, so content and progress never share the
        // same requested state.
        contentToggle.setVisibleOrGone(!loading, true)
        progressToggle.setVisibleOrGone(loading, true)
    }

    private fun createProgressBar(attrs: AttributeSet?, styleRes: Int): ProgressBar {
        return ProgressBar(ContextThemeWrapper(context, styleRes))
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        // Clicks reach l only while not loading and enabled. A null l simply consumes the click.
        super.setOnClickListener { v ->
            if (!loading && this.isEnabled) {
                l?.onClick(v)
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        view.isEnabled = enabled
    }
}
