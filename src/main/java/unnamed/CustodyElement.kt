/*
 * Ties CustodyAggregationBinder to CustodyViewModel through getModelClass, forwarding the view and
 * lifecycle owner and fixing the base's third argument to false.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.ui.custody.CustodyAggregationBinder
import com.fenvetro.dxmarket.client.ui.custody.CustodyViewModel

internal class CustodyElement(
    view: View,
    lifecycleOwner: LifecycleOwner
) : CustodyAggregationBinder(view, lifecycleOwner, false) {

    override fun getModelClass(): Class<CustodyViewModel> = CustodyViewModel::class.java
}
