/*
 * Opens the image viewer activity when an ImageViewerRequest is handled. getRequestType reports
 * the request class this handler is registered for.
 */
package com.fenvetro.dxmarket.client.ui.imageviewer

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.navigation.ImageViewerRequest
import com.fenvetro.dxmarket.client.navigation.NavigationHandler

class ImageViewerNavigationHandler : NavigationHandler<ImageViewerRequest> {

    override fun getRequestType(): Class<ImageViewerRequest> {
        return ImageViewerRequest::class.java
    }

    override fun openTyped(activity: AppCompatActivity, request: ImageViewerRequest) {
        // The intent is explicit and carries no extras, so nothing from the request reaches the
        // activity.
        val intent = Intent(activity, ImageViewerFragmentActivity::class.java)
        activity.startActivity(intent)
    }
}
