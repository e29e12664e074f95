/*
 * A StateManager whose no-data state displays the fixed message passed to its constructor.
 */
package unnamed

/**
 * State manager that also shows plain messages in place of the content: showNoData shows the
 * message it was made with.
 */
open class MessageStateManager(private val noDataMessage: CharSequence) : StateManager() {

    override fun showNoData() = showMessage(noDataMessage)
}
