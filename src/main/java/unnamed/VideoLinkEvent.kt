/*
 * Both an Event and a VideoLink: the constructor values fill the interface, and accept forwards to
 * the visitor.
 */
package unnamed

/**
 * Asks the screen to play the video page at [url].
 */
class VideoLinkEvent(
    source: Any?,
    override val url: String,
    override val title: Int,
    override val analyticsScreen: ScreenIdentifier
) : Event(source), VideoLink {
    override fun accept(visitor: Visitor): Boolean = visitor.visit(this)
}
