/*
 * Mutable loading flag and error message and action that StateManager reads when rendering. An
 * error exists exactly when the message is non-null.
 */
package unnamed

public class PendingState {
  var loading: Boolean = false
  var errorMessage: CharSequence? = null
  var errorAction: Runnable? = null

  fun hasError() = errorMessage != null

  fun reset() {
    errorMessage = null
    loading = false
    errorAction = null
  }

  override fun toString(): String {
    return "SP=$loading SEM=${hasError()} M=$errorMessage"
  }
}
