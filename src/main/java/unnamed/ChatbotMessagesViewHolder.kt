/*
 * Sets up the chatbot message list as a reverse-layout RecyclerView whose adapter shows
 * model.messages in reversed order. The list's last message therefore sits at position 0, drawn at
 * the bottom. Scrolling near the far end asks the model for more messages. A change in the last
 * message scrolls back to position 0. The message stream is switched on the recycler's visible
 * state, so the adapter and the scroll observer only receive data while it is visible.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.ChatbotMessageTO
import com.fenvetro.dxmarket.client.util.view.lifecycleOf

@Suppress("LongMethod")
class ChatbotMessagesViewHolder(rootView: View, lifecycleOwner: LifecycleOwner) :
    BaseViewHolder<ChatbotViewModel>(rootView, lifecycleOwner) {

    override fun onModelChanged() {
        super.onModelChanged()

        val recycler = rootView.findViewById<RecyclerView>(R.id.chatbot_messages)
        // With reverseLayout true, position 0 is laid out at the bottom and higher positions stack
        // upward.
        recycler.layoutManager = LinearLayoutManager(recycler.context, LinearLayoutManager.VERTICAL, true)
        val view = recycler.lifecycleOf()
        val loadMoreThreshold = 30
        recycler.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val manager = recycler.layoutManager as LinearLayoutManager
                    // Asks for more messages once the end of the list comes close
                    val visible = manager.itemCount - manager.findLastVisibleItemPosition() < loadMoreThreshold
                    if (visible) {
                        // This runs on every scroll callback while inside the threshold, not once
                        // per crossing.
                        model.hasMessages()
                    }
                }
            }
        )

        val messages = model.messages.switchOn(view.visibleState)
        // Holds the key of the last message seen most recently; the filter below drops emissions
        // whose key matches it, so only a new or edited last message scrolls the list.
        var firstHash: String? = null
        observe(
            messages.map(Iterable<ChatbotMessageTO>::lastOrNull).nonNull()
                .map { message -> "${message.id}${message.content}" }
                .filter { id -> id != firstHash },
            lifecycleOwner
        ) { newFirstHash ->
            recycler.postDelayed({ recycler.scrollToPosition(0) }, 100L)
            firstHash = newFirstHash
        }
        // Items match by id and contents by equality, so a message keeping its id but changing
        // content is treated as the same item with new contents.
        val diffCallback = ListDiffer.diffContentNotifier(
            Matcher(
                ItemsMatcher.itemsMatcherByKey(ChatbotMessageTO::getId),
                ContentsMatcher.contentsMatcher { other -> this == other }
            )
        )
        // Each row is a message bubble from createMessageView, made full width with 16 dp
        // horizontal and 8 dp vertical spacing.
        val viewFactory = ContentViewProvider.createItemViewFactory { context: Context, content: LiveData<ChatbotMessageTO> ->
            val messageView: View = createMessageView(
                context = context,
                app = application,
                content = content
            )
            val paramsBuilder = RecyclerLayoutView(messageView.context)
            paramsBuilder.width = paramsBuilder.matchParentSize
            paramsBuilder.setHorizontal(16.toDpSize())
            paramsBuilder.setVertical(8.toDpSize())
            messageView.layoutParams = paramsBuilder.toLayoutParams()
            messageView
        }
        val listAdapter = ContentAdapter(
            ContentSource.createAdapterFactory(view.visibleState, messages.map { messagesList -> messagesList.reversed() }, diffCallback),
            viewFactory
        )

        recycler.adapter = listAdapter
    }

    companion object
}
