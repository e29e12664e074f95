/*
 * Action that, when executed, hands a HelpEvent with its help key straight to one listener.
 */
package unnamed

import com.fenvetro.dxmarket.client.ui.help.HelpEvent

internal class HelpListenerAction(
    private val listener: Listener,
    private val helpKey: String
) : Action() {
    override fun execute() {
        listener.handle(HelpEvent(this, helpKey))
    }
}
