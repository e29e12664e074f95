/*
 * Sets the text of toolbar_title inside the support action bar's custom view. The Fragment
 * extension builds a fresh controller on each access.
 */
package com.fenvetro.dxmarket.client.ui.auth.login.sms

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import unnamed.AppResources

/**
 * The title in the action bar's custom view, which the SMS screens share with the screens after
 * them. Without an action bar or custom view nothing is set.
 */
class TitleController(private val activity: AppCompatActivity?) {

  fun setTitle(title: String) {
    activity?.supportActionBar?.customView?.findViewById<TextView>(AppResources.id.toolbar_title)?.text = title
  }
}

/**
 * A null activity gives a controller that does nothing. A non-AppCompat activity throws
 * ClassCastException here.
 */
val Fragment.titleController: TitleController
  get() = TitleController(activity as AppCompatActivity?)
