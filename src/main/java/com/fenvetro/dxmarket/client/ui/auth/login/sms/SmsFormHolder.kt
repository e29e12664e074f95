/*
 * Drives an SMS code form bound to a LoginScreenViewModel. A submit click reads the code field and
 * then either reports an empty code or switches the button to loading and hands the code to the
 * model. Errors come back through the model's errorText LiveData, which is observed once a model
 * is set. Two specific error codes clear the field and show the invalid-code text. Every error
 * ends the button's loading state. The three views are resolved at construction.
 */
package com.fenvetro.dxmarket.client.ui.auth.login.sms

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.util.extensions.hideKeyboard
import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrGone
import com.fenvetro.dxmarket.client.view.LoadingButton
import unnamed.AppResources
import unnamed.BaseViewHolder
import unnamed.LoginScreenViewModel

// Looks up a view of the expected type and fails with a descriptive message otherwise.
private inline fun <reified T : View> View.findTypedView(id: Int): T {
  val target = findViewById<View>(id)
  if (target is T) return target
  if (target == null) {
    throw RuntimeException("View not found! " + context.resources.getResourceName(id))
  }
  throw RuntimeException("Wrong id. Found: " + target.javaClass.canonicalName)
}

class SmsFormHolder(rootView: View, lifecycleOwner: LifecycleOwner) : BaseViewHolder<LoginScreenViewModel>(rootView, lifecycleOwner) {

  private val submitButton: LoadingButton = rootView.findTypedView(AppResources.id.submit_button)
  private val codeField: EditText = rootView.findTypedView(AppResources.id.code_field)
  private val statusView: TextView = rootView.findTypedView(AppResources.id.error_text)

  init {
    submitButton.setOnClickListener { onSubmitClicked(it) }
  }

  override fun onModelChanged() {
    super.onModelChanged()
    // Observing here rather than in init attaches to the current model, and the observer is bound
    // to lifecycleOwner. Each model change adds another observer.
    model.errorText.observe(lifecycleOwner) { onErrorReceived(it) }
  }

  private fun onErrorReceived(errorCode: String) {
    // Only these two codes reset the field and show the status text. Any other code leaves both
    // untouched but still stops loading.
    if (errorCode == "error_invalid_credentials" || errorCode == "error_sms_verification_failed") {
      codeField.text.clear()
      statusView.setText(getString(AppResources.string.sms_code_invalid_error))
      statusView.setVisibleOrGone(true)
    }
    submitButton.setLoading(false)
  }

  private fun onSubmitClicked(view: View) {
    val code = codeField.text.toString()
    // An empty code never reaches the model, and the button is switched out of loading in case it
    // was on.
    if (code.length === 0) {
      model.notificationModel.showMessage(getString(AppResources.string.sms_code_empty_error))
      submitButton.setLoading(false)
    } else {
      submitButton.setLoading(true)
      model.submitSmsCode(code)
      // The keyboard is hidden only once a code has actually been sent.
      view.hideKeyboard()
    }
  }
}
