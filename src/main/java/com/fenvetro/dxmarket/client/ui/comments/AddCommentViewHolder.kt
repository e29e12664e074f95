/*
 * Drives the add-comment dialog through three states on one layout: comment entry, nickname entry
 * and a blocking progress state. When the dialog shows, the model decides whether the user can
 * comment, must first set a nickname, or gets an "unavailable" message and the dialog closes.
 * Submitting a nickname registers observers on the model's nicknameChanged and nicknameChangeError
 * and locks the dialog. A reported change switches to comment mode, and an error is shown before
 * the dialog is dismissed. Button wiring waits for the show event, because AlertDialog creates its
 * buttons only when it is shown.
 */
package com.fenvetro.dxmarket.client.ui.comments

import android.content.DialogInterface
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher
import com.fenvetro.dxmarket.client.util.extensions.showKeyboard
import unnamed.BaseViewHolder
import unnamed.ErrorDetails
import unnamed.R
import unnamed.TypedObserver

// Looks up a view of the expected type, failing loudly on a missing id or a wrong view type.
private inline fun <reified T : View> View.findViewOrThrow(id: Int): T {
    // A null result also fails the type check, so the null case is separated afterwards to report
    // the missing resource name rather than a wrong type.
    val target = findViewById<View>(id)
    if (target is T) {
        return target
    }
    if (target == null) {
        throw RuntimeException("View not found! " + context.resources.getResourceName(id))
    }
    throw RuntimeException("Wrong id. Found: " + target.javaClass.canonicalName)
}

class AddCommentViewHolder(rootView: View, lifecycleOwner: LifecycleOwner, private val dialog: AlertDialog) : BaseViewHolder<CommentsViewModel>(rootView, lifecycleOwner) {

    private val commentBody: EditText = rootView.findViewOrThrow(R.id.comment_body)

    private val nickname: EditText = rootView.findViewOrThrow(R.id.nickname)

    private val progressBar: ProgressBar = rootView.findViewOrThrow(R.id.progress_bar)

    /**
     * Kept as a field so showCommentMode can remove the same instance that onSubmitNickname
     * registered.
     */
    private val nicknameChangedObserver: TypedObserver<Unit> = TypedObserver { showCommentMode() }

    init {
        // getButton returns null until the dialog has been shown, so text changes made before then
        // skip the button update.
        commentBody.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                val button = dialog.getButton(BUTTON_POSITIVE)
                if (button != null) {
                    button.isEnabled = commentBody.text.trim().isNotEmpty()
                }
            }
        })

        // Both watchers stay attached in every mode, so edits to either field set the enabled
        // state of the same positive button.
        nickname.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                val button = dialog.getButton(BUTTON_POSITIVE)
                if (button != null) {
                    button.isEnabled = nickname.text.trim().isNotEmpty()
                }
            }
        })
        // All mode setup is deferred to the show event, since that is when the dialog's buttons
        // exist.
        dialog.setOnShowListener(DialogInterface.OnShowListener { onDialogShow(it) })
    }

    private fun onDialogShow(di: DialogInterface) {
        //Cancel button
        dialog.getButton(BUTTON_NEGATIVE).setOnClickListener { onCancelClick(it) }

        // canComment is checked first, so the nickname prompt appears only when commenting is not
        // yet allowed.
        if (model.commentsModel.canComment()) {
            showCommentMode()
        } else if (model.commentsModel.needsNickname()) {
            showNicknameMode()
        } else {
            application.configStore.showFormattedMessage(R.string.comments_unavailable)
            dialog.dismiss()
        }
    }

    private fun onCancelClick(view: View) {
        dialog.dismiss()
    }

    private fun showCommentMode() {
        nickname.visibility = View.GONE
        progressBar.visibility = View.GONE
        commentBody.visibility = View.VISIBLE
        // Stops a later nicknameChanged event from running this setup again once comment mode is
        // reached.
        model.nicknameChanged.removeObserver(nicknameChangedObserver)
        commentBody.text.clear()
        val positive = dialog.getButton(BUTTON_POSITIVE)
        positive.text = getString(R.string.add_comment)
        // Right after the clear this is false, so the button starts disabled until non-blank text
        // is typed.
        positive.isEnabled = commentBody.text.trim().isNotEmpty()
        // A listener set directly on the button replaces AlertDialog's automatic dismiss, so each
        // submit handler must decide whether to close.
        positive.setOnClickListener { onSubmitComment(it) }
        commentBody.showKeyboard()
        dialog.setCancelable(true)
        dialog.getButton(BUTTON_NEGATIVE).isEnabled = true
    }

    private fun onSubmitComment(view: View) {
        // The text is trimmed, and the watcher keeps the button disabled for blank input, so only
        // non-blank text reaches addComment.
        model.addComment(commentBody.text.toString().trim())
        dialog.dismiss()
        model.commentAdded.fire()
    }

    private fun showNicknameMode() {
        commentBody.visibility = View.GONE
        progressBar.visibility = View.GONE
        nickname.visibility = View.VISIBLE
        nickname.text.clear()
        val positive = dialog.getButton(BUTTON_POSITIVE)
        positive.text = getString(R.string.set_nickname)
        positive.isEnabled = nickname.text.trim().isNotEmpty()
        positive.setOnClickListener { onSubmitNickname(it) }

        nickname.showKeyboard()
        dialog.setCancelable(true)
        dialog.getButton(BUTTON_NEGATIVE).isEnabled = true
    }

    private fun onSubmitNickname(view: View) {
        model.commentsModel.setNickname(nickname.text.toString().trim())
        // The dialog stays open in progress mode until one of these observers reports success or
        // failure.
        model.nicknameChanged.observe(lifecycleOwner, nicknameChangedObserver)
        model.nicknameChangeError.observe(lifecycleOwner, TypedObserver<ErrorDetails> { onNicknameError(it) })
        showProgress()
    }

    private fun onNicknameError(error: ErrorDetails) {
        application.configStore.showError(error)
        dialog.dismiss()
    }

    /**
     * Locks the dialog so it cannot be cancelled by back or an outside touch, and disables both
     * buttons while the nickname request is pending.
     */
    private fun showProgress() {
        commentBody.visibility = View.GONE
        nickname.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
        dialog.setCancelable(false)
        dialog.getButton(BUTTON_POSITIVE).isEnabled = false
        dialog.getButton(BUTTON_NEGATIVE).isEnabled = false
    }
}
