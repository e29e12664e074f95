/*
 * Holds the chatbot screen state. It starts a ChatbotService at construction and exposes that
 * service's messages and progress, plus the editable input text. sendMessage passes the input and
 * the current time to the service and clears the input only when the send succeeds. onCleared
 * releases the service.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.LiveData
import unnamed.ChatbotMessageTO
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.util.extensions.cast

class ChatbotViewModel(app: Application) : BaseViewModel(app) {
    /**
     * Started as soon as the view model is built and released only in onCleared.
     */
    private val chatService = ChatbotService(app.cast<DXMarketApplication>()).apply { start() }
    val messages: LiveData<List<ChatbotMessageTO>> = chatService.messages
    val progress: LiveData<Boolean> = chatService.progress
    val inputText: RespondLiveData<String> = LiveDataFactory.mutableOf("").respond()

    override fun onSubscribe() {}

    override fun onUnSubscribe() {}

    override fun dataChanged(subscription: LiveObject) {}

    override fun onCleared() {
        super.onCleared()
        chatService.release()
    }

    fun sendMessage() {
        // inputText starts as an empty string, so it has a value from construction on.
        val inputText = inputText.value.requireValue()
        val stamp = System.currentTimeMillis()
        val sent = chatService.send(inputText, stamp)
        // On a failed send the typed text is kept, so it can be sent again.
        if (!sent) return
        this.inputText.response("")
    }

    fun hasMessages(): Boolean = chatService.requestMore()
}
