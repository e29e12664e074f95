/*
 * Builds one chat bubble view bound to a live message. The message's isOwn flag picks a sender
 * role. The role chooses a bubble background with an arrow side and a set of text colors. The
 * message content fills in the name, text and time. Every subscription is switched on the inflated
 * layout's started state, so updates reach the views only while that layout is started.
 */
package unnamed

import kotlin.collections.toList
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.LiveData
import unnamed.ChatbotMessageTO
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.chatbot.view.item.ChatbotMessageBackgroundContainer
import com.fenvetro.dxmarket.client.ui.chatbot.view.item.ChatbotMessageBackgroundDrawable.Info
import com.fenvetro.dxmarket.client.util.extensions.cast
import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrGone
import com.fenvetro.dxmarket.client.util.view.lifecycleOf

/**
 * Own messages belong to the user; every other message is treated as the bot's.
 */
private val ChatbotMessageTO.role: BubbleSender
    get() = if (isOwn) {
        BubbleSender.USER
    } else {
        BubbleSender.BOT
    }

/**
 * One background per BubbleSender; getValue throws if roleColors lacks a role, so MessageBubbleTones.createPresets()
 * must cover every role.
 */
private fun Info.Companion.createBackgroundMap(
    roleColors: Map<BubbleSender, MessageBubbleTones>
): Map<BubbleSender, Info> = BubbleSender.values().toList()
    .associateWith { role ->
        Info(
            roleColors.getValue(role).background,
            when (role) {
                // Bot bubbles point left and user bubbles point right.
                BubbleSender.BOT -> Info.ArrowSide.LEFT
                BubbleSender.USER -> Info.ArrowSide.RIGHT
            }
        )
    }

@Suppress("LongMethod")
fun createMessageView(
    context: Context,
    app: DXMarketApplication,
    content: LiveData<ChatbotMessageTO>
): ChatbotMessageBackgroundContainer {
    // Inflated without a parent, so layout params are left to the caller. The layout's root must
    // be a ChatbotMessageBackgroundContainer for the cast to succeed.
    val layout = LayoutInflater.from(context).inflate(R.layout.item_chatbot_message, null, false)
        .cast<ChatbotMessageBackgroundContainer>()
    // The role stream drives the background, name visibility and text colors below, so all three
    // follow a change of sender together.
    val roles = content.map(ChatbotMessageTO::role).distinct()
    val roleColors = MessageBubbleTones.createPresets()
    val backgrounds = Info.createBackgroundMap(roleColors)
    // Every background is looked up by role, so each BubbleSender must have a map entry.
    layout.setInfo(roles.map(backgrounds::getValue))
    val nameView = layout.findViewById<TextView>(R.id.chatbot_message_name)
    val messageView = layout.findViewById<TextView>(R.id.chatbot_message_text)
    val timestampView = layout.findViewById<TextView>(R.id.chatbot_message_time)
    // The lifecycle of the inflated layout itself gates every subscription below through its
    // started state.
    val root = layout.lifecycleOf()

    subscribe(
        roles.map { role ->
            when (role) {
                // Only bot messages show a name; for example, a message with isOwn true maps to
                // USER, gives false, and hides the name view.
                BubbleSender.BOT -> true
                BubbleSender.USER -> false
            }
        }.switchOn(root.startedState)
    ) { isBot ->
        nameView.setVisibleOrGone(isBot)
    }
    // Destructures the role's tone preset, skipping the first component (the background used
    // above) and resolving the name, message and time colors against context.
    subscribe(roles.map(roleColors::getValue).switchOn(root.startedState)) { (_, nameColor, messageColor, timeColor) ->
        nameView.setTextColor(nameColor(context))
        messageView.setTextColor(messageColor(context))
        timestampView.setTextColor(timeColor(context))
    }
    subscribe(content.switchOn(root.startedState)) { message ->
        nameView.text = context.getString(R.string.chatbot_bot_name)
        messageView.text = message.content
        timestampView.text = app.formatters.dateTimeFormatter.formatTime(message.timestamp)
    }

    return layout
}
