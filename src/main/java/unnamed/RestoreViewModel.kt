package unnamed

import androidx.lifecycle.AndroidViewModel
import com.fenvetro.dxmarket.client.ui.auth.DisconnectHandler
import com.fenvetro.dxmarket.client.ui.auth.restore.RestoreEvent
import com.fenvetro.dxmarket.client.util.LiveObjectListener
import com.fenvetro.dxmarket.client.util.extensions.requireValue
import com.fenvetro.dxmobile.osmanli.OsmanApplication

class RestoreViewModel(private val app: OsmanApplication) : AndroidViewModel(app) {
    val restoreInProgress = LiveDataUtils.mutableOf(false)
    val errorMessage = LiveDataUtils.mutableOf("")


    fun restore(event: RestoreEvent) {
        // Each call subscribes a new listener and starts a new request; nothing here cancels an
        // earlier one.
        LiveObjectSubscriber.subscribe(ConnectionHelper(app, DisconnectHandler(app)), object : LiveObjectListener() {
            override fun dataChanged(liveObject: AccountViewModel) {
                val responseTO = liveObject.result.requireValue() as RestorePasswordResponseTO
                val errorTO = responseTO.errorTO
                // A default error object means success: show the confirmation and leave the
                // screen.
                if (errorTO.isDefault) {
                    app.configStore.showFormattedMessage(R.string.password_sent)
                    app.router.back()
                } else {
                    // SMS verification only sets errorMessage, so the observer can react without a
                    // generic error popup.
                    if (errorTO.errorCode == "error_need_sms_verification") {
                        errorMessage.value = errorTO.errorCode
                    } else {
                        errorMessage.value = errorTO.errorCode
                        app.configStore.showError(errorTO)
                    }

                }
            }

            override fun becomeInactive(liveObject: AccountViewModel) {
                restoreInProgress.value = false
            }

            override fun becomeNotUpToDate(liveObject: AccountViewModel) {
                // Not up to date means the request is running; becoming inactive clears the flag.
                restoreInProgress.value = true
            }
        }, event.login, event.email, event.phone).start()
    }

}
