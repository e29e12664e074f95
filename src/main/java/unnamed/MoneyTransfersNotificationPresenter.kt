/*
 * Connects a MoneyTransfersNotificationViewModel to the snackbar view in the root layout. On each
 * model change, it wraps that view in a SnackbarMessenger and registers it with the model as a
 * displayer. It then observes the model's message and error streams and feeds each event back into
 * the model's handleEvent, which reaches the displayer through the notification manager. If the
 * snackbar id is missing from the layout, it throws at once.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner

class MoneyTransfersNotificationPresenter(
    view: View,
    lifecycleOwner: LifecycleOwner
) : BaseViewHolder<MoneyTransfersNotificationViewModel>(view, lifecycleOwner) {

    override fun getModelClass(): Class<MoneyTransfersNotificationViewModel> =
        MoneyTransfersNotificationViewModel::class.java

    override fun onModelChanged() {
        val snackbarView = rootView.findViewById<View>(R.id.snackbar)
        if (snackbarView is View) {
            val snackbar = SnackbarMessenger(snackbarView)
            // The displayer is detached and then attached again, so that it is registered fresh
            // each time onModelChanged runs.
            model.detachDisplayer(snackbar)
            model.attachDisplayer(snackbar)

            model.unreadNotifications.observe(lifecycleOwner, ::onEventReceived)
            model.readNotifications.observe(lifecycleOwner, ::onStateReceived)
        } else {
            // The error names the R.id.snackbar resource, so the layout that lacks the view can be
            // found.
            if (snackbarView == null) {
                throw java.lang.RuntimeException(
                    "View not found! " + rootView.context.resources.getResourceName(
                        R.id.snackbar
                    )
                )
            } else {
                throw java.lang.RuntimeException("Wrong id. Found: " + snackbarView.javaClass.canonicalName)
            }
        }
    }

    /**
     * The event is passed back into the model, which hands it to its NotificationManager and so to
     * the attached displayer.
     */
    private fun onEventReceived(event: UiMessage) {
        model.handleEvent(event)
    }

    private fun onStateReceived(error: UiError) {
        model.handleEvent(error)
    }

}
