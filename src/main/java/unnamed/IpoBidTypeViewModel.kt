/*
 * Backs the IPO bid type screen. On creation it takes the repository's shared order model and
 * shows that model's cached bid types if it is still on the selected instrument. It then rebinds
 * the model to that instrument and to the shared issue-order item, and listens for new bid type
 * lists. The chosen bid type is kept only in selectedBidTypeData.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmarket.client.ui.ipo.IpoRepository

class IpoBidTypeViewModel(application: Application) : ScreenModel(application) {
    private val ipoRepository: IpoRepository = app.getDataComponent().get(IpoRepository::class.java)
    private val orderModel: IpoOrderModel = ipoRepository.ipoOrderModel
    /**
     * Null when the repository has no selected instrument; init then compares against null and
     * binds the model to null.
     */
    private val selectedInstrument = ipoRepository.selectedInstrument?.instrument
    private val ipoSettings = IpoIssueOrderItem.getOrCreate(app.serviceLocator)

    private val bidTypesData = MutableLiveData<List<IPOBidTypeEnum>>()
    private val selectedBidTypeData = MutableLiveData<IPOBidTypeEnum>()

    private val orderListener = object : NoOpItemStateListener() {
        override fun onDataChanged(model: IpoOrderModel?) {
            if (model != null) {
                // A null bid type list is published as null rather than kept from before.
                val bidTypes = model.getBidTypes()?.map { it as IPOBidTypeEnum }
                bidTypesData.setValue(bidTypes)
            }
        }
    }

    init {
        // Kotlin == calls equals, so an equal instrument object also counts as bound. A model left
        // on another instrument keeps bid types that belong to that instrument, so they are not
        // shown.
        val orderBound =
            (orderModel.getInstrument() == selectedInstrument)
        val cachedBidTypes = orderModel.getBidTypes()
        // An empty or null cache leaves bidTypesData unset until the listener fires.
        if (!cachedBidTypes.isNullOrEmpty() && orderBound) {
            bidTypesData.value = cachedBidTypes.map { it as IPOBidTypeEnum }
        }
        // Rebinding the instrument happens after the cache check, since it overwrites what that
        // check compares.
        orderModel.setInstrument(selectedInstrument)
        (orderModel as IpoOrderEditorModel).setView(ipoSettings)
        orderModel.addListener(orderListener)
    }

    val bidTypes: LiveData<List<IPOBidTypeEnum>> get() = bidTypesData
    val selectedBidType: LiveData<IPOBidTypeEnum> get() = selectedBidTypeData
    fun selectBidType(it: IPOBidTypeEnum) = selectedBidTypeData.setValue(it)
    /**
     * Writes UNDEFINED to the order model only; selectedBidTypeData keeps whatever value the
     * screen last chose.
     */
    fun resetBidType() = orderModel.setBidType(IPOBidTypeEnum.UNDEFINED)

    override fun onCleared() {
        // Detaches from the repository-owned model, which outlives this view model.
        orderModel.removeListener(orderListener)
    }
}
