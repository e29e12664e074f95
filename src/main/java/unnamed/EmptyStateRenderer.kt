/*
 * Renderer that ignores every call. StateManager uses it until setRenderer supplies a renderer
 * that touches views.
 */
package unnamed

object EmptyStateRenderer : StateRenderer {
  override fun renderError(settings: ViewBinder, message: CharSequence, runnable: Runnable?) = Unit
  override fun setProgressVisible(settings: ViewBinder, isVisible: Boolean) = Unit
  override fun setErrorVisible(settings: ViewBinder, isVisible: Boolean) = Unit
  override fun setContentVisible(settings: ViewBinder, isVisible: Boolean) = Unit
}
