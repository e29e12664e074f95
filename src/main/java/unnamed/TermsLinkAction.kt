package unnamed

import com.fenvetro.dxmarket.client.navigation.NavigationAction

/**
 * Request to open a web page; downloadKey and screen may be null.
 */
class TermsLinkAction(
    val url: String,
    val title: Int,
    val downloadKey: String?,
    val screen: ScreenIdentifier?) : NavigationAction()
