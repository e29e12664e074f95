/*
 * Auth presenter for the SMS verification step. It inflates sms_verification_content with a single
 * SmsVerificationViewHolder and handles session updates through a visitor. A credential result
 * first runs the success steps when successful, then forwards the update to the components and
 * starts loading.
 */
package com.fenvetro.dxmarket.client.ui.auth.login.sms

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.ui.auth.AuthPresenter
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder
import unnamed.AppResources
import unnamed.AuthResult
import unnamed.Credentials
import unnamed.NoOpAuthActionVisitor
import unnamed.ResetEvent
import unnamed.SessionUpdate

class SmsVerificationPresenter(context: Context, lifecycleOwner: LifecycleOwner, private val login: String?) : AuthPresenter(context, lifecycleOwner) {

  override protected fun createComponents(resultView: View): Array<GenericViewHolder<*>> {
    return arrayOf(SmsVerificationViewHolder(context, login, resultView, this))
  }

  override fun getLayoutId(): Int {
    return AppResources.layout.sms_verification_content
  }

  override fun onLoggedIn(login: String?) {
    // A null login skips saving, so the previously stored last login stays.
    if (login != null) {
      application.preferences.lastLogin().set(login)
    }
  }

  override fun onUpdate(update: SessionUpdate) {
    update.apply(object : NoOpAuthActionVisitor() {
      override fun onAnyAction() {
        notifyComponents(update)
        startLoading()
      }

      override fun visitWithCredentials(secure: Boolean, credentials: Credentials, result: AuthResult) {
        if (result.isSuccessful) {
          // Saves the login passed to the constructor, not one taken from the credentials.
          onLoggedIn(login)
          // Inside the anonymous visitor, this refers to the visitor, so the ResetEvent carries
          // the visitor as its source rather than the presenter.
          getEventBus().dispatch(ResetEvent(this))
          // The monitor holder is initialized only when push is not enabled.
          if (!application.appComponentHolder.isPushEnabled()) {
            application.monitorHolder.initialize(context)
          }
        }
        // Success and failure both end in updating the holders and showing progress again.
        onAnyAction()
      }
    })


  }
}
