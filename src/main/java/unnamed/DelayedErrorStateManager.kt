/*
 * State manager that starts a timer on each progress call. When the timer runs out, it shows the
 * constructor's error message and action, after errorDelayMs (20 seconds by default).
 */
package unnamed

import android.os.Handler

public open class DelayedErrorStateManager(errorMessage: CharSequence,
                                           action: Runnable = Runnable { },
                                           private val errorDelayMs: Long = 20000L)
  : StateManager()
{
  private val handler = Handler()
  private val scheduledError = Runnable { showError(errorMessage, action) }

  override fun showError(message: CharSequence, runnable: Runnable?) {
    super.showError(message, runnable)
    handler.removeCallbacks(scheduledError)
  }

  override fun showContent() {
    super.showContent()
    handler.removeCallbacks(scheduledError)
  }

  override fun showProgress() {
    super.showProgress()
    // Removing the callback first restarts the timer on repeated progress calls. Error or content
    // calls cancel it.
    handler.removeCallbacks(scheduledError)
    handler.postDelayed(scheduledError, errorDelayMs)
  }
}
