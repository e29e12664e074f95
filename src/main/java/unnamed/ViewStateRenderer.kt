/*
 * Renderer that toggles the binder's progress, error and content views with setVisibleOrGone,
 * skipping any view left null. It also writes the error message into the error view.
 */
package unnamed

import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrGone

open class ViewStateRenderer : StateRenderer {

  override fun renderError(settings: ViewBinder, message: CharSequence, runnable: Runnable?) {
    settings.errorView?.let {
      it.text = message
      // Clicking the error view runs the action if one was given. A null action makes the click do
      // nothing.
      it.setOnClickListener { runnable?.run() }
    }
  }

  override fun setProgressVisible(settings: ViewBinder, isVisible: Boolean) {
    settings.progressView?.setVisibleOrGone(isVisible)
  }

  override fun setErrorVisible(settings: ViewBinder, isVisible: Boolean) {
    settings.errorView?.setVisibleOrGone(isVisible)
  }

  override fun setContentVisible(settings: ViewBinder, isVisible: Boolean) {
    settings.contentView?.setVisibleOrGone(isVisible)
  }
}
