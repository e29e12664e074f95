package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder
import com.fenvetro.dxmarket.client.util.extensions.createSymbol

/**
 * A ViewModel for Gross Settlement Agreement view.
 */
class OrderEditorAgreementViewModel constructor(
        private val app: Application
): AndroidViewModel(app) {
    /**
     * A callback called  after Approve button is clicked.
     */
    var approveAction:() -> Unit = {}
    /**
     * A callback called  after Cancel button is clicked.
     */
    var  cancelAction:() -> Unit = {}

    /**
     * The callbacks default to no-ops, so a click before a dialog installs its callbacks does
     * nothing.
     */
    fun invokeApproveAction() {
        approveAction.invoke()
    }
    fun invokeCancelAction() {
        cancelAction.invoke()
    }

    /**
     * The instrument is rebuilt from the order in the app-wide editor holder on each call, so it
     * follows the current order.
     */
    fun getInstrument(): Instrument2 {
        val editor = (app as DXMarketApplication).dataComponent
            .get(OrderEditorDataHolder::class.java).model
        val symbol = editor.getInstrument().getSymbol()
        return symbol.createSymbol()
    }
}
