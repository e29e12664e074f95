/*
 * Shows a dialog built from the dialog_save_image layout and ties it to the shared
 * ImageViewerPagerViewModel taken from the app's data component. configureDialog gives the view
 * model a dismissDialog callback, so code that holds the view model can close this dialog. It also
 * installs a key listener that sends Back to the view model's cancel or to dismiss, depending on
 * loadingState. Taps outside the dialog do not close it.
 */
package com.fenvetro.dxmarket.client.ui.analysis.image.viewer

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.fenvetro.dxmarket.client.ui.comments.image.viewer.ImageViewerPagerViewModel
import unnamed.AppResources as R
import unnamed.BaseDialogFragment

class SaveImageDialog : BaseDialogFragment() {

    override fun getLayoutResId(isTablet: Boolean) = R.layout.dialog_save_image

    override fun configureDialog(builder: AlertDialog.Builder) {
        val viewModel = app.dataComponent.get(ImageViewerPagerViewModel::class.java)
        // The callback captures this fragment, and each configureDialog call replaces it, so the
        // most recently configured dialog is the one it closes.
        viewModel.dismissDialog = { dismiss() }
        builder.setOnKeyListener { _, keyCode, event -> onDialogKey(viewModel, keyCode, event) }
    }

    // Back cancels a running save or share instead of closing the dialog
    private fun onDialogKey(
        viewModel: ImageViewerPagerViewModel,
        keyCode: Int,
        event: KeyEvent,
    ): Boolean {
        return when {
            keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN -> {
                when (viewModel.loadingState.value) {
                    ImageViewerPagerViewModel.LoadingState.IMAGE_LOADING,
                    ImageViewerPagerViewModel.LoadingState.SHARED_IMAGE_LOADING -> {
                        viewModel.onSaveDialogCancel()
                    }

                    else -> dismiss()
                }
                // Returning true consumes every Back key-down, so this listener alone decides what
                // Back does; key-up events and other keys return false and go to default handling.
                true
            }

            else -> false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The ?. skips the setting when no dialog exists yet at this point.
        dialog?.apply {
            setCanceledOnTouchOutside(false)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
