/*
 * Ties CustodyFilterRadioView to CustodyViewModel through getModelClass, and passes the view and
 * lifecycle owner unchanged to the base constructor.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.ui.custody.CustodyFilterRadioView
import com.fenvetro.dxmarket.client.ui.custody.CustodyViewModel

internal class CustodyListElement(
    view: View,
    lifecycleOwner: LifecycleOwner
) : CustodyFilterRadioView(view, lifecycleOwner) {

    override fun getModelClass(): Class<CustodyViewModel> = CustodyViewModel::class.java
}
