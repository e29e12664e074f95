/*
 * A frame layout holding one large, centred progress spinner whose visibility follows a LiveData.
 * Updates are observed only while the spinner's lifecycle is in the started state. Because the
 * spinner is added last over an empty frame, the overlay adds nothing visible except the spinner.
 */
package com.fenvetro.dxmarket.client.util.view

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.lifecycle.LiveData
import unnamed.FrameLayoutSpec
import unnamed.observeForever
import unnamed.switchOn

class ProgressOverlayView(context: Context, isInProgress: LiveData<Boolean>) : FrameLayout(context) {

    init {
        val progressbar = ProgressBar(context, null, android.R.attr.progressBarStyleLarge).apply {
            // Wrap-content in both directions with centre gravity keeps the spinner at its natural
            // size in the middle of the overlay.
            val layoutSpec = FrameLayoutSpec(this.context)
            layoutSpec.width = layoutSpec.wrapContentSize
            layoutSpec.height = layoutSpec.wrapContentSize
            layoutSpec.gravity = Gravity.CENTER
            layoutParams = layoutSpec.toLayoutParams()
        }
        // the progress bar swallows all touches while shown
        progressbar.setOnTouchListener { _, _ -> true }
        // Each emitted boolean is passed to the setter, which shows the spinner on true and hides
        // it on false.
        isInProgress.switchOn(progressbar.lifecycleOf().startedState).observeForever(ProgressVisibilitySetter(progressbar))
        addView(progressbar)
    }
}
