/*
 * Builds the login-type chooser screen. On construction it wires three buttons and fills in a
 * description text, and after that it only reacts to clicks. The member and viewer buttons each
 * ask the application navigator for a LoginScreenRequest with the matching AccountRole. The close
 * button dispatches a CloseEvent to the observer registry. Every view is resolved through
 * findTypedView, so a missing or wrongly typed id fails while the holder is being built rather
 * than on the first click.
 */
package com.fenvetro.dxmarket.client.ui.auth.login.select

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.fenvetro.dxmarket.client.ui.auth.AccountRole
import com.fenvetro.dxmarket.client.ui.generic.GedikSimpleViewHolder
import com.fenvetro.dxmarket.client.ui.misc.SpannableBuilder
import unnamed.AppResources
import unnamed.CloseEvent
import unnamed.Listener
import unnamed.LoginScreenRequest

// Looks up a view of the expected type and fails with a descriptive message otherwise.
private inline fun <reified T : View> View.findTypedView(id: Int): T {
  val target = findViewById<View>(id)
  if (target is T) return target
  // A missing id is reported by its resource name, while a view of another type is reported by its
  // class name.
  if (target == null) {
    throw RuntimeException("View not found! " + context.resources.getResourceName(id))
  }
  throw RuntimeException("Wrong id. Found: " + target.javaClass.canonicalName)
}

class GedikSelectLoginTypeViewHolder(context: Context, rootView: View, listener: Listener) : GedikSimpleViewHolder(context, rootView, listener) {

  init {
    rootView.findTypedView<View>(AppResources.id.member_login_button).apply {
      setOnClickListener { onMemberClicked(it) }
    }
    rootView.findTypedView<View>(AppResources.id.viewer_login_button).apply {
      setOnClickListener { onViewerClicked(it) }
    }
    rootView.findTypedView<View>(AppResources.id.close_button).apply {
      setOnClickListener { onCloseClicked(it) }
    }
    rootView.findTypedView<TextView>(AppResources.id.login_type_description_text).apply {
      // The description string is paired with the locale of the current configuration before any
      // styling is applied.
      val spannableStringBuilder = SpannableBuilder.create(getString(AppResources.string.login_type_description), context.resources.configuration.locale)
      // applyStyle is given the highlight string and Typeface.BOLD, and the resulting spannableRes
      // is what the TextView shows.
      text = spannableStringBuilder.applyStyle(getString(AppResources.string.login_type_description_highlight), Typeface.BOLD).spannableRes
    }
  }

  private fun onMemberClicked(view: View?) {
    dxApplication.navigator.navigate(LoginScreenRequest(AccountRole.MEMBER))
  }

  private fun onViewerClicked(view: View) {
    dxApplication.navigator.navigate(LoginScreenRequest(AccountRole.VIEWER))
  }

  private fun onCloseClicked(view: View) {
    getObserverRegistry().dispatch(CloseEvent(this))
  }
}
