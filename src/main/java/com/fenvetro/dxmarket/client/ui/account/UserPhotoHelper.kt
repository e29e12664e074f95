/*
 * Shows the current user's stored photo, or a default icon, in an ImageView, and shows the
 * optional plus icon only while no photo is shown. The photo file is named after the session login
 * inside the app's files directory. The constructor loads it through Picasso for non-guest users,
 * and removePhoto deletes it on the IO dispatcher while switching the view to the default icon
 * right away. The scope runs on Dispatchers.Main and has no Job of its own to cancel.
 */
package com.fenvetro.dxmarket.client.ui.account

import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.fenvetro.dxmobile.gedik.GedikBaseApplication
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppResources
import com.squareup.picasso.MemoryPolicy
import unnamed.FileUriHelper
import com.squareup.picasso.Picasso
import com.squareup.picasso.Callback

class UserPhotoHelper(
   val app: GedikBaseApplication,
   val userIconView: ImageView,
   private val userDefaultIcon: Int = AppResources.drawable.ic_user_default,
   val userPlusIcon: ImageView? = null,
   val isCircularImage: Boolean = true
) : CoroutineScope {
   /**
    * Computed once at construction; for login "abc" it is filesDir plus "/abc", and a later login
    * change does not update it.
    */
   val photoPath: String = app.filesDir.absolutePath + "/" + app.session.login

   override val coroutineContext: CoroutineContext
      get() = Dispatchers.Main

   init {
      if (!app.getAppComponentHolder().isGuest) {
         // A missing or unreadable file ends in onError, which shows the default icon and the plus
         // icon.
         loadPhoto(FileUriHelper.getShareUri(app, File(photoPath)))
      }
   }

   fun removePhoto() {
      // The delete runs asynchronously; the icon changes below happen at once, without waiting for
      // it.
      launch {
         withContext(Dispatchers.IO) {
            deleteFile(photoPath)
         }
      }
      showDefaultIcon()
      userPlusIcon?.visibility = View.VISIBLE
   }

   fun loadPhoto(uri: Uri) {
      // NO_CACHE skips the memory cache, so a replaced photo at the same URI is read again instead
      // of showing an old bitmap.
      Picasso.with(app).load(uri).memoryPolicy(MemoryPolicy.NO_CACHE).fit().centerCrop().into(userIconView, object : Callback {
         override fun onSuccess() {
            // Relies on the drawable Picasso set being a BitmapDrawable; its bitmap is wrapped in
            // a rounded drawable.
            val imageBitmap = (userIconView.drawable as BitmapDrawable).bitmap
            val drawable = RoundedBitmapDrawableFactory.create(app.resources, imageBitmap)
            if (isCircularImage) {
               drawable.isCircular = true
               // Half the larger side; for example, a 200x150 bitmap gives a radius of 100f.
               drawable.cornerRadius = Math.max(imageBitmap.width, imageBitmap.height) / 2.0f
            }
            userIconView.setImageDrawable(drawable)
            userPlusIcon?.visibility = View.GONE
         }

         override fun onError() {
            showDefaultIcon()
            userPlusIcon?.visibility = View.VISIBLE
         }
      })
   }

   private fun showDefaultIcon() {
      // Resolves the default icon through the application's context proxy.
      userIconView.setImageDrawable(ContextCompat.getDrawable(app.getContextProxy().getContext(), userDefaultIcon))
   }

   private fun deleteFile(path: String) {
      val file = File(path)
      if (file.exists()) {
         file.delete()
      }
   }
}
