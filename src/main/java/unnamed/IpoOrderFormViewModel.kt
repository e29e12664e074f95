/*
 * Backs the IPO order form. At creation it reads the selected instrument's symbol and the
 * repository's shared order model, whose order must be an IpoMultiOrder. setFromEdit picks one
 * OrderModel inside it, either the repository's selected position or the last one. It then
 * attaches a listener that copies that order's formatted price, quantity, lot, total, completeness
 * and bounds into LiveData for the screen, and navigateToConfirm passes on which flow was chosen.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmarket.client.ui.ipo.IpoRepository

class IpoOrderFormViewModel(application: Application) : ScreenModel(application) {
    /**
     * Stays false until setFromEdit runs, so navigateToConfirm before that call reports the
     * non-edit flow.
     */
    private var fromEdit: Boolean = false
    val ipoRepository: IpoRepository = app.dataComponent.get(IpoRepository::class.java)
    val instrumentName: String?

    private val ipoOrderModel: IpoOrderModel

    private val mutablePriceData = MutableLiveData<String>()
    val priceData: LiveData<String> get() = mutablePriceData
    private val mutableLotData = MutableLiveData<String>()
    val lotData: LiveData<String> get() = mutableLotData
    private val mutableQuantityData = MutableLiveData<String>()
    val quantityData: LiveData<String> get() = mutableQuantityData
    private val mutableEnabledData = MutableLiveData<Boolean>()
    val enabledData: LiveData<Boolean> get() = mutableEnabledData
    private val mutableTotalData = MutableLiveData<String>()
    val totalData: LiveData<String> get() = mutableTotalData
    private val mutableAmountsData = MutableLiveData<Triple<Long, Long, Long>>()
    val amountsData: LiveData<Triple<Long, Long, Long>> get() = mutableAmountsData

    /**
     * The cast runs on every read, so it throws ClassCastException whenever the model's current
     * order is not an IpoMultiOrder.
     */
    val multiOrder: IpoMultiOrder
        get() = ipoOrderModel.order as IpoMultiOrder

    /**
     * Bridges order callbacks to LiveData; null orders or null values leave the last posted value
     * in place.
     */
    private val orderListener = object : NoOpChildListener() {
        // Price comes from the primary value, quantity from the secondary and lot from the
        // tertiary; observers get the formatted strings, not raw numbers.
        override fun onPrimaryValueChanged(orderModel: OrderModel?) {
            orderModel?.primaryFormatted?.let {
                mutablePriceData.value = it
            }
        }

        override fun onSecondaryValueChanged(orderModel: OrderModel?) {
            orderModel?.secondaryFormatted?.let {
                mutableQuantityData.value = it
            }
        }

        override fun onTertiaryValueChanged(orderModel: OrderModel?) {
            orderModel?.tertiaryFormatted?.let {
                mutableLotData.value = it
            }
        }

        override fun onReadyChanged(orderModel: OrderModel?) {
            // The base handler runs first; the order's completeness is then posted as the enabled
            // flag.
            super.onReadyChanged(orderModel)
            orderModel?.isComplete?.let {
                mutableEnabledData.value = it
            }
        }

        // The total shown is the order's primaryText, a value separate from the primaryFormatted
        // used for the price.
        override fun onPrimaryTextChanged(orderModel: OrderModel?) {
            orderModel?.primaryText?.let {
                mutableTotalData.value = it
            }
        }

        override fun onRateChanged(orderModel: OrderModel?) {
            super.onRateChanged(orderModel)
            val argb = orderModel?.bounds?.min
            val ask = orderModel?.bounds?.max
            val ilk = orderModel?.bounds?.increment
            // Dates are posted only when all three bounds exist, so observers never receive a
            // partial triple.
            if (argb != null && ask != null && ilk != null)
                // The triple keeps the order min, max, increment; e.g. bounds of 10, 100 and 5
                // post Triple(10, 100, 5).
                mutableAmountsData.value = Triple(argb, ask, ilk)
        }
    }

    /**
     * Instrument and order model are read once, so a later change of selection in the repository
     * is not seen by this instance.
     */
    init {
        val selectedInstrument = ipoRepository.selectedInstrument
        instrumentName = selectedInstrument?.instrument?.symbol
        ipoOrderModel = ipoRepository.ipoOrderModel
    }

    /**
     * The listener is attached only to the order chosen by this flag; calling again attaches it to
     * that order once more.
     */
    fun setFromEdit(fromEdit: Boolean) {
        this.fromEdit = fromEdit
        // If selectOrder gives null, nothing is attached, but fromEdit is still stored for
        // navigateToConfirm.
        selectOrder(fromEdit)?.addListener(orderListener)
    }

    /**
     * Edit uses the repository's selected position; otherwise the last order in the multi-order,
     * e.g. index 2 when size is 3.
     */
    fun selectOrder(fromEdit: Boolean): OrderModel? {
        // Throws ClassCastException if the model's order is not an IpoMultiOrder at this moment.
        val multiOrder = ipoOrderModel.order as IpoMultiOrder
        return if (fromEdit) {
            multiOrder.getItem(ipoRepository.selectedOrderPosition)
        } else {
            multiOrder.getItem(multiOrder.count - 1)
        }
    }

    /**
     * The flag is carried so the confirmation dialog knows which flow opened it.
     */
    fun navigateToConfirm() = app.navigator.navigate(IpoIssueRequest(fromEdit = fromEdit))
}
