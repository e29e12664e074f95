/*
 * Four UI lifecycle hooks; the empty companion lets extension functions be declared on UiCallbacks
 * itself.
 */
package unnamed

interface UiCallbacks {
    fun onShow()
    fun onHide()
    fun onConfirm()
    fun onCancel()

    companion object
}
