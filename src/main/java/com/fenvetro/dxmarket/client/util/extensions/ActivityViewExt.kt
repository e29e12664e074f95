/*
 * Looks up the content frame first and then its first child; a missing frame or a frame with no
 * children gives null through the safe call and getChildAt.
 */
package com.fenvetro.dxmarket.client.util.extensions

import android.app.Activity
import android.view.View
import android.view.ViewGroup

object ActivityViewExt {

    /**
     * The root view of the activity's own layout (the first child of android.R.id.content), or
     * null before a layout is set.
     */
    fun getContentChild(activity: Activity): View? =
        activity.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
}
