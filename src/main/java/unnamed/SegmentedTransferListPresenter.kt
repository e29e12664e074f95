/*
 * Extends the transfer list presenter so that choosing the history segment reloads the transfers.
 */
package unnamed

import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.fenvetro.dxmarket.client.ui.components.SegmentedControl
import com.fenvetro.dxmarket.client.ui.moneytransfers.cash.CashTransferTab

class SegmentedTransferListPresenter(
  view: View,
  lifecycleOwner: LifecycleOwner
) : TransferListPresenter(view, lifecycleOwner) {

  override fun onModelChanged() {
    super.onModelChanged()
    // LiveData replays its current value on observe, so a history segment that is already selected
    // reloads at once.
    model.segmentLiveData.observe(lifecycleOwner, this::onSegmentSelected)
  }

  private fun onSegmentSelected(segment: SegmentedControl.SegmentValue?) {
    if (segment?.id == CashTransferTab.HISTORY.code) {
      model.reload(context)
    }
  }
}
