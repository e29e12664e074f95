/*
 * Ties the CustodyTabAggregationPresenter base to CustodyViewModel through getModelClass, the same
 * model class the other custody elements here return.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.ui.custody.CustodyTabAggregationPresenter
import com.fenvetro.dxmarket.client.ui.custody.CustodyViewModel

internal class CustodyAdElement(
    view: View,
    lifecycleOwner: LifecycleOwner
) : CustodyTabAggregationPresenter(view, lifecycleOwner) {

    override fun getModelClass(): Class<CustodyViewModel> = CustodyViewModel::class.java
}
