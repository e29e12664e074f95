/*
 * StateManager calls all three visibility setters on each render, then renderError when the error
 * branch is chosen.
 */
package unnamed

interface StateRenderer {
  fun renderError(settings: ViewBinder, message: CharSequence, runnable: Runnable?)

  fun setProgressVisible(settings: ViewBinder, isVisible: Boolean)
  fun setErrorVisible(settings: ViewBinder, isVisible: Boolean)
  fun setContentVisible(settings: ViewBinder, isVisible: Boolean)
}
