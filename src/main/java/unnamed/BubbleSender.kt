/*
 * Names the two bubble senders, BOT and USER, that MessageBubbleTones keys its presets by.
 */
package unnamed

internal enum class BubbleSender {
    BOT,
    USER,
}
