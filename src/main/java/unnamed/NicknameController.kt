package unnamed

import android.app.ProgressDialog
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.ui.misc.FieldValidator
import com.fenvetro.dxmarket.client.ui.misc.TextInputValidator
import com.fenvetro.dxmarket.client.util.ServerMessages
import com.fenvetro.dxmarket.client.util.extensions.hideKeyboard
import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrGone

/**
 * Binds the nickname edit screen to a NicknameViewModel. Once a model is set, it observes the
 * nickname, error, loading and saving streams and subscribes the model, and onStart asks the model
 * to refresh. While loading, the input is hidden, the progress bar is shown and save is disabled.
 * While saving, a non-cancelable progress dialog is shown. A save click checks the required field,
 * hides the keyboard and hands the trimmed text to saveNickname. Server errors come back as an
 * error message on the input.
 */
class NicknameController(rootView: View, lifecycleOwner: LifecycleOwner) : BaseViewHolder<NicknameViewModel>(rootView,
        lifecycleOwner) {

    // Each lookup fails when the id is missing or belongs to a view of another type.
    private val submitButton: Button = AppResources.id.nicknameSaveButton.let { id ->
        val target = rootView.findViewById<View>(id)
        when (target) {
            is Button -> target
            null -> throw RuntimeException("View not found! " + rootView.context.resources.getResourceName(id))
            else -> throw RuntimeException("Wrong id. Found: " + target.javaClass.canonicalName)
        }
    }
    /**
     * Wraps the nickname input with a required-field check; validate() gates every save.
     */
    private val nickname: TextInputValidator = TextInputValidator(context, rootView,
            AppResources.id.nicknameInput, FieldValidator.requiredValidator)
    /**
     * Uses the same id as the text input, so loading hides and shows the input view itself.
     */
    private val contentView: View = AppResources.id.nicknameInput.let { id ->
        val target = rootView.findViewById<View>(id)
        when (target) {
            is View -> target
            null -> throw RuntimeException("View not found! " + rootView.context.resources.getResourceName(id))
            else -> throw RuntimeException("Wrong id. Found: " + target.javaClass.canonicalName)
        }
    }
    private val progressBar: ProgressBar = AppResources.id.nicknameProgress.let { id ->
        val target = rootView.findViewById<View>(id)
        when (target) {
            is ProgressBar -> target
            null -> throw RuntimeException("View not found! " + rootView.context.resources.getResourceName(id))
            else -> throw RuntimeException("Wrong id. Found: " + target.javaClass.canonicalName)
        }
    }
    /**
     * Built once and reused for every save; it can't be cancelled, so it stays until savingData
     * turns false.
     */
    private val progressDialog: ProgressDialog = ProgressDialog(context).apply {
        setMessage(getString(AppResources.string.nicknameSaving))
        setCancelable(false)
    }

    init {
        submitButton.setOnClickListener { onSubmitClicked(it) }
    }

    override fun onModelChanged() {
        with(model) {
            nicknameData.observe(lifecycleOwner, NonNullObserver<String> { setNicknameText(it) })
            resultData.observe(lifecycleOwner, NonNullObserver<ErrorDetails> { showNicknameResult(it) })
            loadingData.observe(lifecycleOwner, NonNullObserver<Boolean> { updateLoadingState(it) })
            savingData.observe(lifecycleOwner, NonNullObserver<Boolean> { toggleProgressDialog(it) })
            subscribe()
        }
    }

    private fun setNicknameText(text: String) {
        nickname.editText.setText(text)
        // Puts the cursor after the last character; for the text "alex" the selection index is 4.
        nickname.editText.setSelection(text.length)
    }

    private fun showNicknameResult(errorDetails: ErrorDetails) {
        // The error details from a failed save are turned into display text and set as the field's
        // error.
        nickname.setError(ServerMessages.getServerMessage(context, errorDetails))
    }

    private fun updateLoadingState(loading: Boolean) {
        // Disabled while loading so a save can't start before the current nickname has arrived.
        submitButton.isEnabled = !loading
        contentView.setVisibleOrGone(!loading)
        progressBar.setVisibleOrGone(loading)
    }

    private fun toggleProgressDialog(showDialog: Boolean) {
        if (showDialog) {
            progressDialog.show()
        } else {
            progressDialog.dismiss()
        }
    }

    private fun onSubmitClicked(view: View) {
        // A save is sent only when the required check passes; otherwise nothing reaches the model.
        if (nickname.validate()) {
            submitButton.hideKeyboard()
            model.saveNickname((nickname.trimmedText))
        }
    }

    override fun onStart() {
        // Each start replays the current nickname if the live object is already up to date.
        model.refresh()
    }
}
