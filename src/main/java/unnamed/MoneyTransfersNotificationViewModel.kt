/*
 * View model that owns one NotificationManager for its whole lifetime. The manager is started
 * during construction and stopped in onCleared. The view model exposes the message and error
 * streams of the injected MessageEvents, and passes displayer attach/detach calls and each event
 * through to the manager.
 */
package unnamed

import com.fenvetro.dxmarket.client.DXMarketApplication
import androidx.lifecycle.AndroidViewModel

class MoneyTransfersNotificationViewModel(
    private val app: DXMarketApplication,
    private val notificationModel: MessageEvents
) : AndroidViewModel(app) {

    /**
     * Each view model instance builds its own manager from the application.
     */
    private val notificationManager : NotificationManager = NotificationManager(app)

    init {
        notificationManager.start()
    }

    val unreadNotifications: SingleEventLiveData<UiMessage>
        get() = notificationModel.messageEvents

    val readNotifications: SingleEventLiveData<UiError>
        get() = notificationModel.errorEvents

    /**
     * Stopping here pairs with the start in init, so the manager runs only while this view model
     * is alive.
     */
    override fun onCleared() {
        super.onCleared()
        notificationManager.stop()
    }

    fun attachDisplayer(displayer: Displayer) {
        notificationManager.attach(displayer)
    }

    fun detachDisplayer(displayer: Displayer) {
        notificationManager.detach(displayer)
    }

    /**
     * There are two overloads, and Kotlin picks one by the argument's static type, UiMessage or
     * UiError.
     */
    fun handleEvent(event: UiMessage) {
        notificationManager.handleEvent(event)
    }

    fun handleEvent(error: UiError) {
        notificationManager.handleEvent(error)
    }

}
