/*
 * Builds update and notice popups from a handshake response and other inputs. The optional update
 * popup is throttled by a stored timestamp and an interval from the response data. The required
 * one has no negative button. Both open the store page from their positive button.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.fenvetro.dxmarket.client.DXMarketApplication
import java.util.concurrent.TimeUnit

fun createUpdatePopup(
    context: Context,
    response: HandshakeResponse,
    onDismiss: () -> Unit
): PopupDialogFragment? {
    val preference = (context.applicationContext as DXMarketApplication)
        .preferences.updateRecommendedShownTimestamp()

    // A missing or non-numeric value gives 0, which turns off throttling.
    val intervalHours = response.data.get("update_popup_interval_hours")?.toLongOrNull() ?: 0L

    // Suppressed while last shown time plus interval is still ahead: last shown at T with 24
    // hours, a call at T+10h checks T-14h < T and returns null, while a call at T+25h shows the
    // popup.
    if (System.currentTimeMillis() - TimeUnit.MILLISECONDS.convert(intervalHours, TimeUnit.HOURS) < preference.get()) {
        return null
    }

    // Recorded when the popup is created, before it is actually shown.
    preference.set(System.currentTimeMillis())

    return popupDialog {
        it.setTitle(context.getString(AppResources.string.update_notification))
        it.setContent(response.error.message)
        it.setPositiveButton(context.getString(AppResources.string.update_button)) {
            startStoreIntent(context, response)
        }
        it.setNegativeButton(context.getString(AppResources.string.update_later)) {
            // Here it is the popup from the outer lambda, since the button callback takes no
            // parameter.
            it.dismiss()
        }
        it.setOnDismiss(onDismiss)
    }
}

fun createRequiredUpdatePopup(
    context: Context,
    response: HandshakeResponse,
    onDismiss: () -> Unit
): PopupDialogFragment {

    // No negative button and a positive action that does not dismiss, so this popup stays open
    // after the store is opened.
    return popupDialog {
        it.setTitle(context.getString(AppResources.string.update_required))
        it.setContent(response.error.message)
        it.setPositiveButton(context.getString(AppResources.string.update_button)) {
            startStoreIntent(context, response)
        }
        it.setOnDismiss(onDismiss)
    }
}

fun createPopup(
    context: Context,
    title: (Context) -> String,
    titleColor: (Context) -> Int,
    message: (Context) -> String,
    onDismiss: () -> Unit
): PopupDialogFragment {
    return popupDialog {
        it.setTitle(title(context))
        it.setTitleColor(titleColor)
        it.setContent(message(context))
        it.setPositiveButton(context.getString(AppResources.string.ok)) { it.dismiss() }
        it.setOnDismiss(onDismiss)
    }
}

private fun startStoreIntent(context: Context, response: HandshakeResponse) {
    // A store URL in the handshake data wins; otherwise a market URI is built from this app's
    // package name.
    val uri = response.data.get("STORE_PAGE_URL") ?: "market://details?id=${context.packageName}"
    Intent(Intent.ACTION_VIEW, Uri.parse(uri)).apply {
        // FLAG_ACTIVITY_NEW_TASK is required when startActivity is called from a context that is
        // not an Activity.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }.also {
        context.startActivity(it)
    }
}
