package unnamed

/**
 * An application-wide event that open screens observe; screens that opt in finish on code 16.
 */
class AppEvent(val code: Int)
