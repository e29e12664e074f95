/*
 * Agreement view holder whose title is oe_gross_settlement_description filled with the formatted
 * symbol of the order editor's current instrument.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner

class InstrumentTitleViewHolder(
    view: View,
    lifecycleOwner: LifecycleOwner,
    private val formatter: FormattingApi)
    : AgreementButtonsViewHolder(view, lifecycleOwner, formatter) {

    override fun getTitle(): String {
        return getString(
            R.string.oe_gross_settlement_description,
            formatter.getFormattedSymbol(model.getInstrument()))
    }
}
