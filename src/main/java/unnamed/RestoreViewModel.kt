/*
 * Sends a password restore request and exposes its progress and error code as LiveData. submit
 * starts a RestorePasswordAction whose listener turns live-object callbacks into state. Not up to
 * date sets restoreInProgress true, and inactive sets it false. Data either confirms success and
 * navigates back, or stores the error code for observers.
 */
package unnamed

import androidx.lifecycle.AndroidViewModel
import com.fenvetro.dxmarket.client.ui.auth.DisconnectHandler
import com.fenvetro.dxmarket.client.ui.auth.restore.RestorePasswordRequest
import com.fenvetro.dxmarket.client.util.LiveObjectListener
import com.fenvetro.dxmobile.osmanli.OsmanApplication

class RestoreViewModel(private val app: OsmanApplication) : AndroidViewModel(app) {
    val restoreInProgress = LiveDataUtils.mutableOf(false)
    val errorMessage = LiveDataUtils.mutableOf("")

    /** The restore request is running (the holder's name for restoreInProgress). */
    val loading get() = restoreInProgress

    /** The error code of the last answer (the holder's name for errorMessage). */
    val errorCode get() = errorMessage


    fun submit(event: RestorePasswordRequest) {
        RestorePasswordAction.create(ConnectionHelper(app, DisconnectHandler(app)), object : LiveObjectListener() {
            override fun dataChanged(liveObject: LiveObject) {
                // The data is cast without a check, so any other type throws ClassCastException.
                val responseTO = liveObject.data as RestorePasswordResponseTO
                val errorTO = responseTO.errorTO
                // A default error object means success: a confirmation message is shown and the
                // router goes back.
                if (errorTO.isDefault) {
                    app.configStore.showFormattedMessage(R.string.password_sent)
                    app.router.back()
                } else {
                    // Both branches store the code, but the SMS verification code shows no error,
                    // so its handling is left to observers of errorMessage.
                    if (errorTO.errorCode == "error_need_sms_verification") {
                        errorMessage.value = errorTO.errorCode
                    } else {
                        errorMessage.value = errorTO.errorCode
                        app.configStore.showError(errorTO)
                    }

                }
            }

            override fun becomeInactive(liveObject: LiveObject) {
                // Progress is cleared when the action goes inactive, not when data arrives.
                restoreInProgress.value = false
            }

            override fun becomeNotUpToDate(liveObject: LiveObject) {
                restoreInProgress.value = true
            }
        }, event.phone, event.password, event.code).start()
    }

}
