/*
 * Handles SaveImageDialogAction requests by showing a SaveImageDialog in the activity's support
 * fragment manager under a fixed tag. Because it looks up the tag first, a repeated request while
 * the dialog is attached opens no second copy.
 */
package com.fenvetro.dxmarket.client.ui.analysis.image.viewer

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.navigation.NavigationHandler
import com.fenvetro.dxmarket.client.navigation.SaveImageDialogAction

class SaveImageNavigator : NavigationHandler<SaveImageDialogAction> {

    override fun getRequestType(): Class<SaveImageDialogAction> = SaveImageDialogAction::class.java

    override fun openTyped(
        activity: AppCompatActivity,
        request: SaveImageDialogAction
    ) {
        if (activity.supportFragmentManager.findFragmentByTag(SAVE_IMAGE_DIALOG_TAG) == null) {
            val dialog = SaveImageDialog()
            dialog.show(activity.supportFragmentManager, SAVE_IMAGE_DIALOG_TAG)
        }
    }

    companion object {
        const val SAVE_IMAGE_DIALOG_TAG = "SAVE_IMAGE_DIALOG_TAG"
    }
}
