/*
 * Holds, for one sender, four functions that each take a Context and yield an Int for the bubble's
 * background, name, text and timestamp. Each value is produced only when a caller supplies a
 * Context. createPresets builds one such set for each BubbleSender value.
 */
package unnamed

import kotlin.collections.toList
import android.content.Context
import unnamed.AppResources.R_colors

internal data class MessageBubbleTones(
    val background: (Context) -> Int,
    val name: (Context) -> Int,
    val text: (Context) -> Int,
    val timestamp: (Context) -> Int,
) {

    companion object {

        fun createPresets(): Map<BubbleSender, MessageBubbleTones> {
            // associateWith over values() gives one map entry per BubbleSender, in declaration
            // order. Because the when is used as a value, it must be exhaustive, so a new sender
            // won't compile until it gets a preset.
            return BubbleSender.values().toList().associateWith { sender ->
                when (sender) {
                    BubbleSender.BOT -> {
                        MessageBubbleTones(
                            background = ColorScope.themeColorResource(R_colors.bubble_bot_background),
                            name = ColorScope.themeColorResource(R_colors.bubble_name),
                            text = ColorScope.themeColorResource(R_colors.bubble_bot_text),
                            timestamp = ColorScope.themeColorResource(R_colors.bubble_bot_timestamp),
                        )
                    }

                    BubbleSender.USER -> {
                        // USER shares the bubble_name resource with BOT; only background, text and
                        // timestamp use sender-specific resources.
                        MessageBubbleTones(
                            background = ColorScope.themeColorResource(R_colors.bubble_user_background),
                            name = ColorScope.themeColorResource(R_colors.bubble_name),
                            text = ColorScope.themeColorResource(R_colors.bubble_user_text),
                            timestamp = ColorScope.themeColorResource(R_colors.bubble_user_timestamp),
                        )
                    }
                }
            }
        }
    }
}
