/*
 * A single-child frame layout that places a ProgressOverlayView, driven by a LiveData, alongside
 * its content.
 */
package com.fenvetro.dxmarket.client.util.view

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LiveData
import com.fenvetro.dxmarket.client.view.SingleChildFrameLayout

class LiveProgressViewWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SingleChildFrameLayout(context, attrs, defStyleAttr) {

    /**
     * Builds the overlay from this layout's context and hands it to addView. The overlay shows or
     * hides its own spinner from isInProgress.
     */
    fun setIsInProgress(isInProgress: LiveData<Boolean>) {
        addView(ProgressOverlayView(context, isInProgress))
    }
}
