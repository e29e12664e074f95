/*
 * Action that, when executed, posts a HelpEvent with its help key through the dispatcher.
 */
package unnamed

import com.fenvetro.dxmarket.client.ui.help.HelpEvent

internal class HelpAction(
    private val performer: Dispatcher,
    private val helpKey: String
) : Action() {
    override fun execute() {
        performer.post(HelpEvent(this, helpKey))
    }
}
