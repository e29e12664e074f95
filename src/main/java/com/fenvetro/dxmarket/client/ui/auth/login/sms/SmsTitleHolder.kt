/*
 * Sets the SMS verification title once, on the toolbar_title inside the activity's custom action
 * bar view. Missing action bar, custom view or title view means nothing changes, though the
 * AppCompatActivity cast still throws.
 */
package com.fenvetro.dxmarket.client.ui.auth.login.sms

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import unnamed.AppResources
import unnamed.TypedViewHolder

class SmsTitleHolder(activity: Activity, rootView: View, lifecycleOwner: LifecycleOwner) :
  TypedViewHolder(rootView, lifecycleOwner) {
  private val actionBarView: View? = (activity as AppCompatActivity).supportActionBar?.customView
  private val titleView: TextView? = actionBarView?.findViewById<TextView>(AppResources.id.toolbar_title)

  init {
    titleView?.text = getString(AppResources.string.sms_verification_title)
  }
}
