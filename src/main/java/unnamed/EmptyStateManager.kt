/*
 * The message is fixed at construction, and every showEmpty call hands that same message to
 * showError.
 */
package unnamed

/**
 * State manager that can also show an empty state: the error view with the given message and no
 * action.
 */
open class EmptyStateManager(private val emptyMessage: CharSequence) : StateManager() {

  override fun showEmpty() = showError(emptyMessage)
}
