/*
 * Holds the nickname screen's state as four LiveData streams fed from a CommentsLiveObject.
 * Subscribing adds this model as a listener and requests an update. After that, loadingData
 * follows the live object's up-to-date state and dataChanged copies its nickname into
 * nicknameData. saveNickname starts a NicknameAction with its own listener, which drives
 * savingData. On a reply, that listener either navigates back or publishes the error in
 * resultData.
 */
package unnamed

import android.app.Application

class NicknameViewModel(app: Application) : BaseViewModel(app) {

    /**
     * Must be assigned before subscribe or refresh, since reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var liveObject: CommentsLiveObject

    val nicknameData = NonNullMutableLiveData("")
    /**
     * The reply handler below treats a default error as success, so this starting value means no
     * error.
     */
    val resultData = NonNullMutableLiveData(ErrorDetails.DEFAULT)
    val loadingData = NonNullMutableLiveData(false)
    val savingData = NonNullMutableLiveData(false)

    fun saveNickname(nickname: String) {
        savingData.value = true
        NicknameAction(
                ConnectionHelper(app),
                object : SubscriptionListener {
                    override fun becomeInactive(liveObject: LiveObject) {}
                    // The save shows as in progress again whenever the action's live object goes
                    // stale.
                    override fun becomeNotUpToDate(liveObject: LiveObject) {
                        savingData.value = true
                    }

                    override fun onDisconnect(source: Any?, mobTrError: Boolean) {
                        savingData.value = false
                    }

                    override fun dataChanged(liveObject: LiveObject) {
                        savingData.value = false
                        // Assumes the action's live object carries a change-user-data response;
                        // any other type throws ClassCastException.
                        val response = (liveObject as CommentsLiveObjectBase).updateResponse as CommentsChangeUserDataResponse
                        if (response.error.isDefault) {
                            // A default error means the save succeeded, so the screen closes
                            // without touching resultData.
                            app.navigator.goBack()
                        } else {
                            resultData.value = response.error
                        }
                    }

                    override fun becomeUpToDate(liveObject: LiveObject) {
                        savingData.value = false
                    }
                },
                nickname).start()

    }

    fun refresh() {
        // Replays only when current data exists; otherwise nothing happens here.
        if (liveObject.isUpToDate()) {
            dataChanged(liveObject)
        }
    }

    override fun onUnSubscribe() {
        liveObject.removeListener(this)
    }

    override fun onSubscribe() {
        liveObject.addListener(this)
        liveObject.requestUpdate()
    }

    override fun dataChanged(liveObject: LiveObject) {
        loadingData.value = false
        // The cast requires the subscribed live object to be a CommentsLiveObject.
        val username = (liveObject as CommentsLiveObject).nickname
        nicknameData.value = username
    }

    override fun becomeUpToDate(liveObject: LiveObject) {
        loadingData.value = false
    }

    override fun becomeNotUpToDate(liveObject: LiveObject) {
        loadingData.value = true
    }
}
