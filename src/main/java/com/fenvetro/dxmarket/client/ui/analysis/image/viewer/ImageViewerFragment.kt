/*
 * Shows the images full screen with a black action bar and status bar, and offers saving and
 * sharing of the current image. It observes the view model: a page change updates the "n / total"
 * title, and loadingState drives sharing and task cleanup. Saving and sharing read the bitmap
 * through model.getCurrentImageBitmap, which the presenter installs, and pass it to SaveImageTask.
 * That task writes a PNG on a background thread and reports the outcome back through loadingState.
 * onStart and onStop swap the bar colors and the up icon between the dark viewer look and the
 * theme's look.
 */
package com.fenvetro.dxmarket.client.ui.analysis.image.viewer

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.core.graphics.drawable.DrawableCompat
import com.fenvetro.dxmarket.client.ui.comments.image.viewer.ImageViewerPagerViewModel
import com.fenvetro.dxmarket.client.ui.comments.image.viewer.ImageViewerPagerViewModel.LoadingState
import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActionBarActivity
import com.fenvetro.dxmarket.client.ui.misc.SpannableBuilder
import com.fenvetro.dxmarket.client.util.ResourceUtils
import com.fenvetro.dxmarket.client.util.extensions.applyStatusBarColor
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import unnamed.AppScreen
import unnamed.BaseScreenFragment
import unnamed.FileUriHelper
import unnamed.PermissionHelper
import unnamed.R
import unnamed.ScreenIdentifier

class ImageViewerFragment : BaseScreenFragment() {
    override fun getScreenAnalytics(): ScreenIdentifier = AppScreen.viewImage!!
    private var optionsMenu: Menu? = null
    private lateinit var model: ImageViewerPagerViewModel
    private var saveImageTask: SaveImageTask? = null
    private val permissionHelper = PermissionHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        model = dxApplication.dataComponent[ImageViewerPagerViewModel::class.java]
        // Reset before observing, so a state left over from earlier use, such as
        // SHARED_IMAGE_LOADED, cannot reach the new observer and open the share sheet at once.
        model.loadingState.setValue(LoadingState.EMPTY)
        model.loadingState.observe(this) {
            when (it) {
                LoadingState.SHARED_IMAGE_LOADED -> {
                    // The file is the one SaveImageTask(true, ...) has just written, and
                    // FileUriHelper turns it into a URI that other apps can read.
                    val uri = FileUriHelper.getShareUri(dxApplication, model.getShareImageFile())
                    val imageIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "image/png"
                        putExtra(Intent.EXTRA_STREAM, uri)
                    }
                    context!!.startActivity(imageIntent)
                }
                LoadingState.CANCELLED, LoadingState.LOADING_FAILED -> {
                    // A failed or cancelled write ends here and drops the task reference, so the
                    // next save or share begins with no task held.
                    saveImageTask?.cancel(true)
                    saveImageTask = null
                }
                else -> {
                    // Do nothing
                }
            }
        }
        // Observing with the fragment as lifecycle owner means a null position is skipped and the
        // title is only updated while the fragment is alive.
        model.currentPagerPosition.observe(this) { position ->
            position?.let {
                updatePageTitle(position)
            }
        }
    }

    override fun getLayoutResId(savedState: Boolean): Int {
        return R.layout.fragment_image_viewer
    }

    override fun onStart() {
        super.onStart()
        val activity = this.activity as AbstractActionBarActivity<*>
        // These black colors last only while the fragment is started, because onStop sets the
        // colors back from theme attributes.
        activity.supportActionBar?.setBackgroundDrawable(ColorDrawable(resources.getColor(android.R.color.black)))
        activity.window.applyStatusBarColor(resources.getColor(android.R.color.black))
        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_light)
    }

    override fun onResume() {
        super.onResume()
        // Falls back to the first page when no position has been recorded yet.
        val position = model.currentPagerPosition.value ?: 0
        updatePageTitle(position)
    }

    override fun onStop() {
        super.onStop()
        val activity = this.activity as AppCompatActivity
        activity.window.applyStatusBarColor(ResourceUtils.getColor(context!!, R.attr.statusBarColor))
        activity.supportActionBar?.setBackgroundDrawable(ColorDrawable(ResourceUtils.getColor(context!!, R.attr.actionBarColor)))
        activity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the state for the next viewer and stops any write still in progress.
        model.loadingState.setValue(LoadingState.EMPTY)
        saveImageTask?.cancel(true)
    }

    private fun updatePageTitle(position: Int) {
        // For example, position 0 with three URLs gives the title "1 / 3".
        val title = "${position + 1} / ${model.imageUrls?.size}"
        val builder = SpannableBuilder.create(title, context!!.resources.configuration.locale)
            .setColor(title, Color.WHITE)
        activity?.title = builder.spannableRes
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Item 533 saves the image, item 534 opens the share menu
        menu.removeItem(533)
        menu.removeItem(534)
        val saveItem: MenuItem = menu.add(Menu.NONE, 533, Menu.NONE, "")
        saveItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        saveItem.setIcon(R.drawable.ic_save)

        val shareItem: MenuItem = menu.add(Menu.NONE, 534, Menu.NONE + 1, "")
        shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        shareItem.setIcon(R.drawable.ic_share)

        // The tint goes on every item in the menu, not only the two added above.
        tintMenuIcons(menu, android.R.color.white)

        (this.activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_light)
        optionsMenu = menu
    }

    // Applies the given color to every menu icon
    private fun tintMenuIcons(menu: Menu, colorResId: Int) {
        for (i in 0 until menu.size()) {
            val menuItem = menu.getItem(i)
            val drawable = menuItem.icon
            DrawableCompat.setTint(drawable!!, resources.getColor(colorResId))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            533 -> {
                // The first callback runs once the storage permission is granted, and the second
                // shows the message that permission was denied.
                val saveImageRequest = PermissionHelper.Request(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    { postSaveImage() },
                    { showSaveDialog() })
                permissionHelper.request(this, saveImageRequest)
            }
            534 -> {
                // The popup is anchored to the action-bar view of the share item, which is found
                // by that item's id.
                val menuAnchor = activity?.findViewById<View>(534)!!
                val popup = PopupMenu(context!!, menuAnchor, 0, R.attr.popupMenuStyle, 0)
                popup.menuInflater.inflate(R.menu.image_share, popup.menu)
                popup.setOnMenuItemClickListener {
                    handleMenuItemClick(it)
                }
                popup.show()
            }
        }
        return false
    }

    private fun postSaveImage() {
        // The save runs 100 ms later on the current thread's looper rather than inside the
        // permission callback.
        Handler().postDelayed({ saveImage() }, 100)
    }

    private fun saveImage() {
        // Any earlier task is cancelled before a new one starts, so only one write started here is
        // in flight. If the bitmap is null, the task reports LOADING_FAILED.
        model.showSaveImageDialog()
        saveImageTask?.cancel(true)
        saveImageTask = SaveImageTask(false, model.getImageFile(), model)
        saveImageTask?.execute(model.getCurrentImageBitmap.invoke())
    }

    private fun showSaveDialog() {
        AlertDialog.Builder(context!!)
            .setMessage(R.string.storage_permission_denied)
            .setPositiveButton(R.string.ok, null)
            .create()
            .apply {
                setOnDismissListener {
                    onDialogDismissed(it)
                }
                show()
            }
    }

    private fun onDialogDismissed(di: DialogInterface) {
    }


    private fun handleMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            // Sharing the picture writes it to the share file first. The loadingState observer in
            // onCreate sends it once SHARED_IMAGE_LOADED arrives.
            R.id.share_image -> {
                model.showSaveImageDialog()
                saveImageTask?.cancel(true)
                saveImageTask = SaveImageTask(true, model.getShareImageFile(), model)
                saveImageTask?.execute(model.getCurrentImageBitmap.invoke())
            }
            R.id.share_image_link -> {
                // Sharing the link sends the URL as plain text, and no file is written.
                val urlIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, model.getCurrentImageUrl())
                    type = "text/plain"
                }
                context!!.startActivity(urlIntent)
            }
            else -> return false
        }
        return true
    }

    companion object {
        /**
         * Nested in the companion object, so it holds no reference to the fragment and reports
         * only through the view model's loadingState. onPreExecute and onPostExecute run on the
         * main thread and doInBackground on a worker. isSharedImage decides which loading and
         * loaded states are set.
         */
        class SaveImageTask(private val isSharedImage: Boolean, private val imageFile: File, private val viewModel: ImageViewerPagerViewModel) : AsyncTask<Bitmap, Void, Boolean>() {
            override fun onPreExecute() {
                viewModel.loadingState.setValue(if (isSharedImage) LoadingState.SHARED_IMAGE_LOADING else LoadingState.IMAGE_LOADING)
            }

            private fun updateLoadingState(success: Boolean) {
                if (success) {
                    viewModel.loadingState.setValue(if (isSharedImage) LoadingState.SHARED_IMAGE_LOADED else LoadingState.IMAGE_LOADED)
                } else {
                    viewModel.loadingState.setValue(LoadingState.LOADING_FAILED)
                }
            }

            override fun doInBackground(vararg params: Bitmap?): Boolean {
                return compressBitmap(*params)
            }

            override fun onPostExecute(result: Boolean) = updateLoadingState(result)

            private fun compressBitmap(vararg params: Bitmap?): Boolean {
                // No argument or a null first bitmap counts as failure, so the state ends as
                // LOADING_FAILED.
                if (params.isNotEmpty() && params[0] != null) {
                    val bitmap = params[0]
                    try {
                        // use closes the stream even if compress throws. An IOException from
                        // opening or closing turns into false. PNG is lossless, so the quality
                        // value of 100 has no effect.
                        FileOutputStream(imageFile).use { fos ->
                            bitmap?.compress(Bitmap.CompressFormat.PNG, 100, fos)
                        }
                    } catch (e: IOException) {
                        return false
                    }
                    return true
                }
                return false
            }
        }
    }
}
