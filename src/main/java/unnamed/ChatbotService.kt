/*
 * Keeps a chatbot conversation as LiveData for a screen. start makes the shared ChatbotItem the
 * live object of the LiveViewModel base, whose record set orders messages with MessageComparator,
 * and installs a Publisher that rebuilds the messages list from that record set on every reset,
 * addition or removal. send and requestMore start one-shot actions keyed by the conversation id,
 * which is read from the item's ChatbotResponse on each call and never stored.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.mobtr.api.TransferObject

/**
 * The bot conversation, oldest message first, fed by the [ChatbotItem] stream from [start] until
 * [release]. Messages go out through [ChatbotSendMessageAction]; the earlier messages are asked
 * for once per conversation through [ChatbotHistoryAction] and arrive through the stream.
 */
class ChatbotService(private val app: DXMarketApplication) :
        LiveViewModel(RecordSetProvider(MessageComparator), ChatbotFilter) {

    private val list = MutableLiveData<List<ChatbotMessageTO>>(emptyList())
    val messages: LiveData<List<ChatbotMessageTO>> get() = list

    private val loading = MutableLiveData(false)
    /** True while the stream is loading messages. */
    val progress: LiveData<Boolean> get() = loading

    private var item: ChatbotItem? = null
    /**
     * Id of the conversation whose history was last requested; a different id lets requestMore ask
     * once more.
     */
    private var historyRequestedFor = ""

    /** The server's id of the conversation, empty until the stream has answered. */
    private val subscriptionId: String
        get() = (item?.data as? ChatbotResponse)?.subscriptionId.orEmpty()

    /** The stream first: the listener then gets its state (loading, or the messages) at once. */
    fun start() {
        item = ChatbotItem.getOrCreate(app.serviceLocator)
        setLiveObject(item)
        setViewListener(Publisher())
    }

    fun release() {
        // Clearing item first empties subscriptionId, so send and requestMore return false until
        // start runs again.
        item = null
        setViewListener(null)
        detach()
    }

    /**
     * Returns false, sending nothing, while the conversation has no id yet. The messages of the
     * answer are merged into the list by id, like the stream's.
     */
    fun send(text: String, clientId: Long): Boolean {
        val id = subscriptionId
        if (id.isEmpty()) return false
        ChatbotSendMessageAction(ConnectionHelper(app), object : ActionResultListener() {
            override fun dataChanged(subscription: LiveObject) {
                val response = subscription.record as ChatbotSendMessageResponse
                // Only an answer whose error equals ErrorDetails.DEFAULT is merged; any other
                // answer is dropped without touching the list or the progress flag.
                if (ErrorDetails.DEFAULT == response.error) {
                    response.messagesList.forEach { applyUpdate(it as TransferObject) }
                }
            }
        }, id, clientId, text).start()
        return true
    }

    /** Returns whether the history was asked for now; it is asked for once per conversation id. */
    fun requestMore(): Boolean {
        val id = subscriptionId
        if (id.isEmpty() || id == historyRequestedFor) return false
        // Stored before the action starts, so a second call for the same id returns false even
        // while the first request is still running.
        historyRequestedFor = id
        ChatbotHistoryAction(ConnectionHelper(app), object : ActionResultListener() {}, id).start()
        return true
    }

    /** The record set hands out the greatest (newest) message at position 0, so the list is read from its end. */
    private fun publish() {
        // E.g. three messages with timestamps 10, 20 and 30 sit at positions 0, 1, 2 as 30, 20,
        // 10; reading from 2 down to 0 publishes 10, 20, 30.
        list.value = (size() - 1 downTo 0).map { getItem(ItemIndex(it)) as ChatbotMessageTO }
    }

    private inner class Publisher : DetailViewListener {
        override fun onItemsReset() = publish()

        override fun onLoadingChanged(show: Boolean) {
            loading.value = show
        }

        override fun onItemsRemoved(removed: ElementSequence, task: Cancellable) {
            publish()
            task.cancel()
        }

        override fun onItemsAdded(added: ElementSequence, changed: ElementSequence, task: Cancellable) {
            publish()
            task.cancel()
        }

        /**
         * Stream errors leave the list and the progress flag as they were.
         */
        override fun onError(error: ErrorDetails) {}
    }

    /**
     * Every callback is a no-op, so an action overrides dataChanged only when it needs the answer.
     */
    private abstract class ActionResultListener : SubscriptionListener {
        override fun onDisconnect(source: Any?, navBarModelChanged: Boolean) {}

        override fun becomeInactive(subscription: LiveObject) {}

        override fun becomeUpToDate(subscription: LiveObject) {}

        override fun becomeNotUpToDate(subscription: LiveObject) {}

        override fun dataChanged(subscription: LiveObject) {}
    }

    private object ChatbotFilter : ChangeFilter {
        override fun accepts(model: LiveObject?) = model == null || model is ChatbotItem

        override fun onAccepted(model: LiveObject) {}

        override fun onRejected(model: LiveObject) {}
    }

    private object MessageComparator : DiffComparator {
        override fun getKey(value: Any): String = (value as ChatbotMessageTO).id

        override fun compare(o1: Any?, o2: Any?): Int {
            val m1 = o1 as ChatbotMessageTO
            val m2 = o2 as ChatbotMessageTO
            // Timestamp first, then id to break ties: two messages with timestamp 5 and ids a and
            // b always come out a before b.
            return if (m1.timestamp != m2.timestamp) m1.timestamp.compareTo(m2.timestamp) else m1.id.compareTo(m2.id)
        }

        /**
         * A message whose key is already present counts as changed only when equals says the two
         * differ.
         */
        override fun contentsEqual(fromDataBase: Any, fromServer: Any) = fromDataBase == fromServer
    }
}
