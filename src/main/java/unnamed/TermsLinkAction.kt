package unnamed

import com.fenvetro.dxmarket.client.navigation.NavigationAction

/**
 * Request to open a web page; title and options may be null.
 */
class TermsLinkAction(
    val url: String,
    val mode: Int,
    val title: String?,
    val options: ScreenIdentifier?) : NavigationAction()
