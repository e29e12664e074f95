/*
 * Holds cash-transfer history state for the presenters. reload starts a history action with this
 * object as its listener, and dataChanged turns each response into either a transfer list or an
 * error in LiveData. cancelTransfer starts a cancel action whose completion triggers reload. The
 * two navigation methods forward an item to the app navigator as a request.
 */
package unnamed

import com.fenvetro.mobtr.api.ElementList
import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.fenvetro.dxmarket.client.ui.components.SegmentedControl
import com.fenvetro.dxmarket.client.ui.moneytransfers.cash.MoneyTransfersCashRepository
import com.fenvetro.dxmarket.client.util.LiveObjectListener

/**
 * Cash transfer screen model; it acts as its own state listener and turns responses into
 * LiveData for the presenters.
 */
class MoneyTransfersCashViewModel(application: Application) : ScreenModel(application), LiveObjectStateListener {

  private val cashRepository = app.dataComponent.get(MoneyTransfersCashRepository::class.java)

  private val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
  private val transfersLiveData: MutableLiveData<List<MoneyTransfersHistoryItem>> = MutableLiveData()
  private val errorLiveData: MutableLiveData<ErrorDetails> = MutableLiveData()

  /**
   * The public getters return the same mutable instances, so observers can write to them as well
   * as read.
   */
  val loadingLiveDataPublic: MutableLiveData<Boolean>
    get() = loadingLiveData

  val transfersLiveDataPublic: MutableLiveData<List<MoneyTransfersHistoryItem>>
    get() = transfersLiveData

  val errorLiveDataPublic: MutableLiveData<ErrorDetails>
    get() = errorLiveData

  fun reload(context: Context) {
    // Each call starts a new action; both numeric arguments are zero in every call here.
    MoneyTransfersHistoryAction(ConnectionHelper(context), this, 0L, 0L).start()
  }

  val segmentLiveData: MutableLiveData<SegmentedControl.SegmentValue?>
    get() = cashRepository.segmentControlLiveData

  override fun becomeUpToDate(liveObject: LiveObject) {
  }

  override fun becomeNotUpToDate(liveObject: LiveObject) {
    // Marks loading while data goes stale; dataChanged clears the flag again.
    loadingLiveData.value = true
  }

  override fun becomeInactive(liveObject: LiveObject) {
  }

  /**
   * LiveData.setValue throws off the main thread, so this callback must arrive on it. The loading
   * flag is cleared before the error check, so an error also ends loading.
   */
  override fun dataChanged(liveObject: LiveObject) {
    loadingLiveData.value = false
    val response = liveObject.getData() as MoneyTransfersHistoryResponse

    if (response.errorTO.isDefault()) {
      val transferList = response.transfers as ElementList
      val resultList: MutableList<MoneyTransfersHistoryItem> = ArrayList()

      for (i in 0 until transferList.size) {
        resultList.add(transferList.getElement(i) as MoneyTransfersHistoryItem)
      }

      transfersLiveData.value = resultList
    } else {
      // On error the transfer list keeps its previous value and only the error LiveData changes.
      errorLiveData.value = response.errorTO
    }
  }

  fun cancelTransfer(context: Context, transferId: String) {
    // Reloads the history once the cancellation has been processed
    CancelCashTransferAction(ConnectionHelper(context), object : LiveObjectListener() {
      // Any data change from the cancel action triggers a reload, without the response being
      // checked.
      override fun dataChanged(liveObject: LiveObject) {
        reload(context)
      }
    }, transferId).start()
  }

  fun openTransferDetails(historyItem: MoneyTransfersHistoryItem) {
    app.navigator.navigate(TransferDetailsRequest(historyItem))
  }

  fun openTransferOption(item: MoneyTransfersHistoryItem) {
    app.navigator.navigate(MoneyTransfersHistoryDetailRequest(item))
  }
}
