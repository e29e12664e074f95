/*
 * Holds one shared no-op StateRenderer; JvmField makes it a plain static field for Java callers.
 */
package unnamed

object ViewStateRenderers {
    /**
     * Leaves every view as it is, for holders that must not show loading or error states.
     */
    @JvmField
    val EMPTY: StateRenderer = object : StateRenderer {
        // Every method ignores its arguments, including the retry runnable.
        override fun renderError(settings: ViewBinder, message: CharSequence, runnable: Runnable?) {}

        override fun setProgressVisible(settings: ViewBinder, isVisible: Boolean) {}

        override fun setErrorVisible(settings: ViewBinder, isVisible: Boolean) {}

        override fun setContentVisible(settings: ViewBinder, isVisible: Boolean) {}
    }
}
