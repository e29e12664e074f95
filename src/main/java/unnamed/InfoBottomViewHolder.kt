/*
 * Shows the outcome of an IPO order inside the info bottom sheet. On each model change it observes
 * the repository's error and writes either that error's message or a success text into the message
 * view. A default error value counts as success and also sets the repository's completion flag, so
 * this holder writes shared repository state as well as the view. The confirm button only
 * dismisses the dialog.
 */
package unnamed

import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import com.fenvetro.dxmarket.client.ui.ipo.IpoRepository

class InfoBottomViewHolder(rootView: View, private val infoBottomDialog: IpoInfoBottomDialog) :
    BaseViewHolder<IpoOrderViewModel>(rootView, infoBottomDialog) {
    /**
     * Bound to message_text despite its name; every result text is written here.
     */
    private val closeButtonText: AppCompatTextView = rootView.findRequiredView(AppResources.id.message_text)
    private val repository = application.dataComponent.get(IpoRepository::class.java)

    override fun onModelChanged() {
        super.onModelChanged()

        repository.error.observe(lifecycleOwner) {
            onErrorChanged(it)
        }

        rootView.findViewById<Button>(AppResources.id.confirm_button).setOnClickListener(::onCloseClick)
    }

    private fun onErrorChanged(orderCreatedError: ErrorDetails) {
        // A default ErrorDetails means no error, which the else branch treats as a completed
        // order.
        if (!orderCreatedError.isDefault()) {
            // An error with an empty message falls back to a fixed generic text.
            val hasNoMessage = orderCreatedError.message == ""
            if (hasNoMessage) {
                closeButtonText.text = "Request Error"
            } else {
                closeButtonText.text = orderCreatedError.message
            }
        } else {
            closeButtonText.text = context.getString(AppResources.string.order_success)
            // Set only on the success path; the error paths leave the flag untouched.
            repository.isOrderCompletedSuccessfully = true
        }
    }

    private fun onCloseClick(view: View) {
        infoBottomDialog.dismiss()
    }
}

// Finds a view of the expected type and fails with a descriptive error on a missing or mistyped id.
private inline fun <reified T : View> View.findRequiredView(id: Int): T {
    val target = findViewById<View>(id)
    if (target is T) {
        return target
    }
    // A null lookup fails the is-check above, so a missing id lands here and reports the resource
    // name.
    if (target == null) {
        throw RuntimeException("View not found! " + context.resources.getResourceName(id))
    }
    throw RuntimeException("Wrong id. Found: " + target.javaClass.canonicalName)
}
