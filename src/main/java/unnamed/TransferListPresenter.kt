/*
 * Shows the cash-transfer history list. init sets up the recycler view and the state manager and
 * starts in the progress state. onModelChanged subscribes to the model's transfer, loading and
 * error LiveData, which switch the state manager between progress, content and message views. Row
 * taps and cancel taps both end in model navigation.
 */
package unnamed

import android.view.View
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenvetro.dxmarket.client.util.ServerMessages
import com.fenvetro.dxmarket.client.util.ResourceUtils

open class TransferListPresenter(
    view: View,
    lifecycleOwner: LifecycleOwner
) : BaseViewHolder<MoneyTransfersCashViewModel>(view, lifecycleOwner) {

  private val recyclerView: RecyclerView
  /**
   * Declared before init, so it already exists when init hands it to the recycler view.
   */
  private val historyAdapter = MoneyTransferHistoryAdapter(
      context = context,
      formatter = application.vendorFactory.valuesFormatter,
      cancelTransferFunc = this::cancelTransfer,
      clickTransferFunc = this::openTransfer
  )

  init {
    recyclerView = view.findViewById<RecyclerView>(R.id.jR).apply {
      layoutManager = LinearLayoutManager(context)
      adapter = historyAdapter
      addItemDecoration(
          SpacingDecoration.Builder(context)
              .setSpacing(1.toDpSize()(context).toFloat().toInt())
              .setColor(ResourceUtils.getColor(context, R.attr.Z))
              .build()
      )
    }

    stateManager.settings.contentView = view.findViewById<View>(R.id.jS)
    stateManager.settings.progressView = view.findViewById<View>(R.id.jU)
    stateManager.settings.messageView = view.findViewById<TextView>(R.id.jT)
    stateManager.setRenderer(ViewStateRenderer())
    stateManager.showProgress()
  }

  override fun onModelChanged() {
    super.onModelChanged()
    model.transfersLiveDataPublic.observe(lifecycleOwner, this::onTransfersLoaded)
    model.loadingLiveDataPublic.observe(lifecycleOwner, this::onLoadingChanged)
    model.errorLiveDataPublic.observe(lifecycleOwner, this::onError)
  }

  private fun onTransfersLoaded(transfers: List<MoneyTransfersHistoryItem>) {
    // An empty list shows a message and leaves the adapter's previous rows untouched.
    if (transfers.isEmpty()) {
      stateManager.showMessage(getString(R.string.hR))
    } else {
      historyAdapter.submitData(IpoListContainer(transfers))
      stateManager.showContent()
    }
  }

  /**
   * Loading is shown only while the flag is set, and only new data or an error replaces it.
   */
  private fun onLoadingChanged(isLoading: Boolean) {
    if (isLoading) stateManager.showProgress()
  }

  private fun onError(error: ErrorDetails) {
    stateManager.showMessage(ServerMessages.getServerMessage(context, error))
  }

  /**
   * A row's cancel tap only opens the details dialog; the dialog's cancel button is what asks the
   * model to cancel.
   */
  private fun cancelTransfer(item: MoneyTransfersHistoryItem) {
    model.openTransferDetails(item)
  }

  private fun openTransfer(item: MoneyTransfersHistoryItem) {
    model.openTransferOption(item)
  }
}
