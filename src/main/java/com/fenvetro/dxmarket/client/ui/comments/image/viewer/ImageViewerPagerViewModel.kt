/*
 * Holds the state of a paged image viewer: image URLs, the current pager position, a loading
 * state, and callbacks supplied by the view. It derives the file name and the download and share
 * paths for the current image, and it handles the save dialog's buttons.
 */
package com.fenvetro.dxmarket.client.ui.comments.image.viewer

import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.data.DataListener
import com.fenvetro.dxmarket.client.navigation.SaveImageDialogAction
import java.io.File
import unnamed.AppResources
import unnamed.ScreenModel

class ImageViewerPagerViewModel(app: DXMarketApplication) : ScreenModel(app), DataListener {

    /**
     * Default for dismissDialog, so a button press before a dialog sets its own callback does
     * nothing.
     */
    private object DismissNoOpAction : () -> Unit {
        override fun invoke() {}
    }

    enum class LoadingState {
        EMPTY,
        IMAGE_LOADING,
        SHARED_IMAGE_LOADING,
        SHARED_IMAGE_LOADED,
        IMAGE_LOADED,
        LOADING_FAILED,
        CANCELLED
    }

    /**
     * While this is null, getCurrentImageUrl returns null; an unset pager position falls back to
     * index 0.
     */
    var imageUrls: List<String>? = null

    var loadingState: MutableLiveData<LoadingState> = MutableLiveData<LoadingState>()

    override fun init() {
        loadingState.setValue(LoadingState.EMPTY)
    }

    override fun retire() {
    }

    var currentPagerPosition: MutableLiveData<Int> = MutableLiveData<Int>()

    /**
     * Must be assigned by the view before it is read, or reading it throws.
     */
    lateinit var getCurrentImageBitmap: () -> Bitmap?

    fun getCurrentImageUrl() = imageUrls?.get(currentPagerPosition.getValue() ?: 0)

    fun showSaveImageDialog() {
        app.navigator.navigate(SaveImageDialogAction())
    }

    var dismissDialog: () -> Unit = DismissNoOpAction

    /**
     * The name is the resource prefix, an underscore, the URL's last path segment and ".png". For
     * example, a path ending in /photos/123 gives "<prefix>_123.png".
     */
    fun getImageFileName(): String = app.resources.getString(AppResources.string.image_file_prefix) + "_" +
            Uri.parse(getCurrentImageUrl()).lastPathSegment + ".png"

    fun getImageFile(): File = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            getImageFileName())

    /**
     * Throws when externalCacheDir is null, which happens when external storage is unavailable.
     */
    fun getShareImageFile(): File = File(app.externalCacheDir!!.absolutePath,
            getImageFileName())

    fun onSaveDialogCancel() {
        // CANCELLED is set before the dialog closes, so observers see the cancellation first.
        loadingState.setValue(LoadingState.CANCELLED)
        dismissDialog.invoke()
    }

    fun onSaveDialogOk() {
        dismissDialog.invoke()
    }

    override fun isUserDependent(): Boolean = false
}
