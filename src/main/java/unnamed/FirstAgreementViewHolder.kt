/*
 * Binds the first agreement row, found by its layout, check box and text views, to the model's
 * communication agreement as soon as the holder is constructed.
 */
package unnamed

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LifecycleOwner

class FirstAgreementViewHolder(
    view: View,
    lifecycleOwner: LifecycleOwner,
    osmAgreementModel: AgreementModel
) :
    AgreementViewHolder<ViewModel>(
        view,
        lifecycleOwner,
        view.findViewById(R.id.first_agreement_layout),
        view.findViewById(R.id.first_agreement_check_box),
        view.findViewById(R.id.first_agreement_text),
        osmAgreementModel
    ) {

    init {
        bind(osmAgreementModel.communicationAgreement)
    }
}
