package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.LiveData
import unnamed.ChatbotMessageTO
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.chatbot.Role
import com.fenvetro.dxmarket.client.ui.chatbot.view.item.ChatbotMessageBackgroundContainer
import com.fenvetro.dxmarket.client.ui.chatbot.view.item.background.ChatbotMessageBackground
import com.fenvetro.dxmarket.client.util.extensions.cast
import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrGone
import com.fenvetro.dxmarket.client.util.view.lifecycleOf

/**
 * Own messages are drawn as USER, every other message as BOT.
 */
private val ChatbotMessageTO.role: Role
    get() = if (own) {
        Role.USER
    } else {
        Role.BOT
    }

/**
 * One background per Role; getValue throws if roleColors lacks a role, so RoleColors.defaults()
 * must cover every role.
 */
private fun ChatbotMessageBackground.Companion.createBackgroundMap(
    roleColors: Map<Role, RoleColors>
): Map<Role, ChatbotMessageBackground> = Role.values().toList()
    .associateWith { role ->
        ChatbotMessageBackground(
            roleColors.getValue(role).background,
            when (role) {
                Role.BOT -> ChatbotMessageBackground.Alignment.LEFT
                Role.USER -> ChatbotMessageBackground.Alignment.RIGHT
            }
        )
    }

@Suppress("LongMethod")
fun createMessageView(
    context: Context,
    app: DXMarketApplication,
    content: LiveData<ChatbotMessageTO>
): ChatbotMessageBackgroundContainer {
    // Inflated with no parent because the caller attaches the view and sets its layout params.
    val layout = LayoutInflater.from(context).inflate(R.layout.item_chatbot_message, null, false)
        .cast<ChatbotMessageBackgroundContainer>()
    // distinct stops the role-based subscriptions below from re-running when a new message keeps
    // the same role.
    val roles = content.map(ChatbotMessageTO::role).distinct()
    val roleColors = RoleColors.defaults()
    val backgrounds = ChatbotMessageBackground.createBackgroundMap(roleColors)
    // Every background is looked up by role, so each Role must have a map entry.
    layout.setInfo(roles.map(backgrounds::getValue))
    val nameView = layout.findViewById<TextView>(R.id.chatbot_message_name)
    val messageView = layout.findViewById<TextView>(R.id.chatbot_message_text)
    val timestampView = layout.findViewById<TextView>(R.id.chatbot_message_time)
    val root = layout.lifecycleOf()

    // Only bot messages show a name line.
    subscribe(
        roles.map { role ->
            when (role) {
                Role.BOT -> true
                Role.USER -> false
            }
        }.switchOn(owner = root.owner)
    ) { isBot ->
        nameView.setVisibleOrGone(isBot)
    }
    // The first component, the background colour, is left out; the background map set above
    // already uses it.
    subscribe(roles.map(roleColors::getValue).switchOn(owner = root.owner)) { (_, nameColor, messageColor, timeColor) ->
        nameView.setTextColor(nameColor(context))
        messageView.setTextColor(messageColor(context))
        timestampView.setTextColor(timeColor(context))
    }
    // The name is always the bot name; user messages hide the name view anyway.
    subscribe(content.switchOn(owner = root.owner)) { message ->
        nameView.text = context.getString(R.string.chatbot_bot_name)
        messageView.text = message.content
        timestampView.text = app.formatters.dateTimeFormatter.formatTime(message.timestamp)
    }

    return layout
}
