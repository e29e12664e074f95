/*
 * Tracks whether a screen shows progress, an error, nothing, or its content, and pushes that state
 * to a StateRenderer through one ViewBinder. Each show call updates PendingState and the empty
 * flag, then renders at once. Rendering picks one state in priority order: loading, then error,
 * then empty, then content. The default renderer does nothing until setRenderer is called, and
 * that call also renders the current state.
 */
package unnamed

import android.util.Log

public open class StateManager {
  private val state = PendingState()
  private var renderer : StateRenderer = EmptyStateRenderer
  private var loggingEnabled = false
  private var empty = false

  /**
   * settings, views and stateViews all return this same ViewBinder instance.
   */
  val settings = ViewBinder()
  val views: ViewBinder get() = settings
  val stateViews: ViewBinder get() = settings

  fun setRenderer(renderer: StateRenderer) {
    this.renderer = renderer
    render()
  }

  open fun showError(message: CharSequence, runnable: Runnable? = null) {
    state.errorMessage = message
    state.errorAction = runnable
    empty = false
    state.loading = false
    render()
  }

  /**
   * Any earlier error message stays in place, but loading wins in render, so the error stays
   * hidden. The next showContent, showEmpty or showError replaces it.
   */
  open fun showProgress() {
    state.loading = true
    empty = false
    render()
  }

  /**
   * Clears loading and error, so render falls through to the content branch.
   */
  open fun showContent() {
    state.reset()
    empty = false
    render()
  }

  /**
   * Hides content, progress and message alike until the next show call.
   */
  open fun showEmpty() {
    state.reset()
    empty = true
    render()
  }

  open fun showMessage(message: CharSequence, runnable: Runnable? = null) = showError(message, runnable)

  open fun showNoData() = showEmpty()

  /**
   * Applies the current state to the renderer again.
   */
  fun refresh() = render()

  /**
   * true shows progress. false calls showContent, which also clears any pending error.
   */
  open fun setLoading(isLoading: Boolean) = if(isLoading) showProgress() else showContent()

  /**
   * Example: showError followed by showProgress leaves loading true with the message still set, so
   * the progress branch runs and hides the error view.
   */
  private fun render() {
    if(state.loading) {
      log("showProgress $state")
      renderer.setProgressVisible(settings, true)
      renderer.setErrorVisible(settings, false)
      renderer.setContentVisible(settings, false)
    } else if(state.hasError()) {
      log("showError $state")
      renderer.setProgressVisible(settings, false)
      renderer.setErrorVisible(settings, true)
      renderer.setContentVisible(settings, false)
      // The !! holds because hasError has just checked that the message is non-null.
      renderer.renderError(settings, state.errorMessage!!, state.errorAction)
    } else if(empty) {
      log("showEmpty $state")
      renderer.setProgressVisible(settings, false)
      renderer.setErrorVisible(settings, false)
      renderer.setContentVisible(settings, false)
    } else {
      log("showContent $state")
      renderer.setProgressVisible(settings, false)
      renderer.setErrorVisible(settings, false)
      renderer.setContentVisible(settings, true)
    }
  }

  private fun log(message: String) {
    if (loggingEnabled) {
      Log.d("UIE_STATE_MANAGER", message)
    }
  }
}
