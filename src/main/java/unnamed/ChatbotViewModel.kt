package unnamed

import android.app.Application
import unnamed.ChatbotMessageTO
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.util.extensions.cast

class ChatbotViewModel(app: Application) : BaseViewModel(app) {
    /**
     * The service is started here and released in onCleared, so it lives as long as this view
     * model.
     */
    private val chatService = ChatbotService(ChatbotRemoteDataSource(ChatbotApiClient(app))).apply { start() }
    val messages: PagedLiveList<ChatbotMessageTO> = pagedLiveListOf(
        PagedSource(chatService::numberOfItems) { it: MessageRequest ->
            chatService.loadMessage(it).cast<ChatbotMessageTO>()
        },
        { it: ChatbotListener ->
            chatService.setConfig(chatbotConfigOf(app.cast<DXMarketApplication>().chatbotSettings))
            chatService.setListener(it)
        },
        { _: ChatbotListener -> chatService.setListener(null) }
    )
    val inputText: LiveProperty<String> = liveProperty(LiveDataFactory.mutableOf(""))

    override fun onCleared() {
        super.onCleared()
        chatService.release()
    }

    fun sendMessage() {
        // requireValue expects inputText to already hold a value.
        val inputText = inputText.value.requireValue()
        val stamp = System.currentTimeMillis()
        val sent = chatService.send(OutgoingMessage(inputText, stamp))
        // The input is kept when sending fails so the text is not lost.
        if (!sent) return
        this.inputText.response("")
    }

    fun hasMessages(): Boolean = chatService.requestMore()
}
