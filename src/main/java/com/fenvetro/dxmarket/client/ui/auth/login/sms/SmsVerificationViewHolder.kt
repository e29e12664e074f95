/*
 * View holder for an SMS code form that is driven by SessionUpdate events rather than a view
 * model. Submitting a non-empty code builds Credentials from the constructor login and the typed
 * code. It then dispatches them in a PriceListEvent with an empty element list through the
 * observer registry. An empty code only shows a snackbar. Incoming updates go through
 * convertUpdate, which keeps only SessionUpdate instances. bindData then inspects failed
 * credential results: the two SMS error codes show the invalid-code text inline, and any other
 * non-empty code goes to the config store's error display.
 */
package com.fenvetro.dxmarket.client.ui.auth.login.sms

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder
import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrGone
import com.fenvetro.mobtr.api.ElementList
import unnamed.AppResources
import unnamed.AuthResult
import unnamed.Credentials
import unnamed.Listener
import unnamed.NoOpAuthActionVisitor
import unnamed.PriceListEvent
import unnamed.SessionUpdate
import unnamed.SnackbarMessenger
import unnamed.UiError

// Looks up a view of the expected type and fails with a descriptive message otherwise.
private inline fun <reified T : View> View.findTypedView(id: Int): T {
  val target = findViewById<View>(id)
  if (target is T) return target
  if (target == null) {
    throw RuntimeException("View not found! " + context.resources.getResourceName(id))
  }
  throw RuntimeException("Wrong id. Found: " + target.javaClass.canonicalName)
}

class SmsVerificationViewHolder(context: Context?, private val login: String?, rootView: View, listener: Listener?) : GenericViewHolder<SessionUpdate>(context, rootView, listener) {

  private val submitButton: Button = rootView.findTypedView(AppResources.id.submit_button)
  private val codeField: EditText = rootView.findTypedView(AppResources.id.code_field)
  private val statusView: TextView = rootView.findTypedView(AppResources.id.error_text)
  /**
   * The snackbar is anchored to rootView and is used only for the empty-code message.
   */
  private val messenger: SnackbarMessenger = SnackbarMessenger(rootView)

  init {
    submitButton.setOnClickListener { onSubmitClicked(it) }
  }

  /**
   * Any object that is not a SessionUpdate, including null, becomes null, and bindData ignores
   * null.
   */
  private fun asUpdate(updateObject: Any?): SessionUpdate? {
    return if (updateObject is SessionUpdate) updateObject else null
  }

  override fun bindData(update: SessionUpdate?) {
    if (update != null) {
      update.apply(object : NoOpAuthActionVisitor() {
        override fun visitWithCredentials(secure: Boolean, credentials: Credentials, result: AuthResult) {
          if (!result.isSuccessful) {
            // A failed result with an empty error code shows nothing at all.
            if (result.data.errorTO.errorCode.length > 0) {
              // Unlike SmsFormHolder, this path neither clears the code field nor resets any
              // loading state.
              if (result.data.errorTO.errorCode == "error_invalid_credentials" || result.data.errorTO.errorCode == "error_sms_verification_failed") {
                statusView.setText(getString(AppResources.string.sms_code_invalid_error))
                statusView.setVisibleOrGone(true)
              } else {
                dxApplication.configStore.showError(result.data.errorTO)
              }
            }
          }
        }
      })
    }
  }

  override fun convertUpdate(update: Any?): SessionUpdate? {
    return asUpdate(update)
  }

  private fun onSubmitClicked(view: View) {
    // The code is not trimmed, so a code made only of spaces counts as non-empty and is submitted.
    if (codeField.text.toString().length === 0) {
      messenger.show(getString(AppResources.string.sms_code_empty_error), null)
    } else {
      submitLogin()
    }
  }

  private fun submitLogin() {
    val credentials = Credentials()
    // login may be null and is copied into the credentials as is.
    credentials.login = login
    credentials.otpCode = codeField.text.toString()

    // No loading indicator is set on submit. Feedback arrives only later, through bindData.
    getObserverRegistry().dispatch(PriceListEvent(this, credentials, ElementList.EMPTY_LIST))
  }
}
