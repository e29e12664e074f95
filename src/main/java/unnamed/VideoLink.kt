/*
 * The properties are read-only, so implementers can take them as constructor values.
 */
package unnamed

/**
 * A web page or video to open: its URL, the title resource (0 for none) and the analytics screen
 * it reports.
 */
interface VideoLink {
    val url: String
    val title: Int
    val analyticsScreen: ScreenIdentifier
}
