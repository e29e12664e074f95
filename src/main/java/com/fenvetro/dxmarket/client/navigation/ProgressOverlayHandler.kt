/*
 * Binds a progress view found in the activity's content child and drives its visibility from the
 * holder's lifecycle: onStart passes false to setVisibleOrGone and onStop passes true.
 */
package com.fenvetro.dxmarket.client.navigation

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmarket.client.util.extensions.ActivityViewExt
import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrGone
import unnamed.AppResources
import unnamed.StaticViewHolder

class ProgressOverlayHandler(rootView: View, activity: FragmentActivity) : StaticViewHolder(rootView) {
    private val progressView: View
    override fun onStart() {
        progressView.setVisibleOrGone(false)
    }

    override fun onStop() {
        progressView.setVisibleOrGone(true)
    }

    /**
     * Construction fails unless the content child exists and contains the view: the !! throws
     * NullPointerException, and a missing view throws a RuntimeException naming the resource.
     */
    init {
        val contentChild = ActivityViewExt.getContentChild(activity)!!
        val findViewById: View? = contentChild.findViewById(AppResources.R_id.do__2)
        if (findViewById == null) {
            throw RuntimeException("View not found! " + contentChild.context.resources.getResourceName(AppResources.R_id.do__2))
        }
        progressView = findViewById
    }
}
