package unnamed

/**
 * A comment the user wrote, with when it was written and on which platform.
 */
data class NewComment(val text: String, val time: Long, val platform: PlatformType)
