/*
 * Hosts the chatbot screen by giving the base fragment its analytics identifier, title string and
 * layout, whichever boolean it receives.
 */
package unnamed

class ChatbotFragment : BaseScreenFragment() {

    override fun getScreenAnalytics(): ScreenIdentifier = AppScreen.chatbot
    override fun getTitleResId(): Int? = R.string.chatbot_title
    override fun getLayoutResId(v: Boolean): Int = R.layout.fragment_chatbot
}
