/*
 * Binds the save-image dialog views to ImageViewerPagerViewModel. Button clicks call the view
 * model's cancel and OK handlers, and each loadingState change rewrites the message, progress bar
 * and buttons. The dialog starts with Cancel shown and OK hidden, and a finished or failed save
 * swaps them. A finished share closes the dialog through the view model's dismissDialog callback.
 */
package com.fenvetro.dxmarket.client.ui.analysis.image.viewer

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.ui.comments.image.viewer.ImageViewerPagerViewModel
import unnamed.AppResources as R
import unnamed.BaseViewHolder

class SaveImageViewHolder(
    view: View,
    lifecycleOwner: LifecycleOwner
) : BaseViewHolder<ImageViewerPagerViewModel>(view, lifecycleOwner) {

    private val messageView = view.findViewById<TextView>(R.id.save_image_message)
    private val progressView = view.findViewById<ProgressBar>(R.id.save_image_progress)

    private val cancelButton = view.findViewById<Button>(R.id.save_image_cancel_button).apply {
        setOnClickListener(::onCancelClick)
        visibility = View.VISIBLE
    }

    private val okButton = view.findViewById<Button>(R.id.save_image_ok_button).apply {
        setOnClickListener(::onOkClick)
        visibility = View.GONE
    }

    private fun onCancelClick(v: View) {
        model.onSaveDialogCancel()
    }

    private fun onOkClick(v: View) {
        model.onSaveDialogOk()
    }

    override fun onModelChanged() {
        super.onModelChanged()
        // Observing starts only once a model is attached, and the observer is bound to
        // lifecycleOwner, so updates stop with that lifecycle.
        model.loadingState.observe(lifecycleOwner, ::onLoadingStateChanged)
    }

    private fun onLoadingStateChanged(state: ImageViewerPagerViewModel.LoadingState?) {
        // A null state, EMPTY or CANCELLED leaves the views as they are.
        when (state) {
            ImageViewerPagerViewModel.LoadingState.IMAGE_LOADING -> {
                // The file name is read from the model when this state arrives and formatted into
                // the save_image_loading string.
                messageView.text = getString(R.string.save_image_loading, model.getImageFileName())
            }

            ImageViewerPagerViewModel.LoadingState.IMAGE_LOADED -> {
                messageView.text = getString(R.string.save_image_loaded)
                progressView.visibility = View.INVISIBLE
                cancelButton.visibility = View.GONE
                okButton.visibility = View.VISIBLE
            }

            // Failure leaves the views in the same layout as success, with only the message
            // different, so OK is the way out in both cases.
            ImageViewerPagerViewModel.LoadingState.LOADING_FAILED -> {
                messageView.text = getString(R.string.save_image_failed, model.getImageFileName())
                progressView.visibility = View.INVISIBLE
                cancelButton.visibility = View.GONE
                okButton.visibility = View.VISIBLE
            }

            ImageViewerPagerViewModel.LoadingState.SHARED_IMAGE_LOADING -> {
                messageView.text = getString(R.string.share_image_loading)
            }

            ImageViewerPagerViewModel.LoadingState.SHARED_IMAGE_LOADED -> {
                // Calls whatever dismissDialog the view model holds, which SaveImageDialog sets to
                // its own dismiss; no views are updated here.
                model.dismissDialog.invoke()
            }

            else -> {}
        }
    }
}
