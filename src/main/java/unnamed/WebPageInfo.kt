package unnamed

/**
 * A web page to open, asked for by [source].
 */
class WebPageInfo(
    val source: Any?,
    override val url: String,
    override val title: Int,
    override val analyticsScreen: ScreenIdentifier
) : VideoLink
