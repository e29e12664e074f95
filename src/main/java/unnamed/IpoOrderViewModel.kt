/*
 * Holds the state of an IPO order form and backs it with the order model taken from IpoRepository.
 * Once setInstrument is called, the instrument and bid type are applied a single time. Listeners
 * on the order holder and on the single or multi order then feed LiveData for payment types, user,
 * commission, balance and validity. Submission goes through a confirmation or approval dialog
 * whose callback runs submitOrder. submitOrder starts an OrderRequestTask, stores the returned
 * error in the repository and opens an info dialog. onCleared detaches the holder listener.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmarket.client.navigation.DialogRequest
import com.fenvetro.dxmarket.client.ui.ipo.IpoRepository
import com.fenvetro.dxmarket.client.util.LiveObjectListener

class IpoOrderViewModel(application: Application) : ScreenModel(application) {
    /**
     * The order model and selected instrument below are read from the repository once, at
     * construction, so later repository changes are not seen.
     */
    val repository = app.dataComponent.get(IpoRepository::class.java)

    private val orderModel: IpoOrderModel = repository.ipoOrderModel
    /**
     * This is null when the repository has no selection, and instrumentId is then null too.
     */
    private val selectedInstrument = repository.selectedInstrument?.instrument
    val instrumentId = selectedInstrument?.symbol

    private var selectedInstrumentHolder: IPOBidTypeEnum? = null
    private var selectedPaymentType: PaymentType? = null
    private var orderEditor: OrderRequestTask? = null
    private var quantity: Int = 0
    /**
     * Guards initOrderModel so the instrument, bid type and listeners are applied at most once per
     * view model.
     */
    private var observingOrder = false

    private val paymentTypesLive = MutableLiveData<List<PaymentType>>()
    val paymentTypes: LiveData<List<PaymentType>> = paymentTypesLive

    private val balanceLive = MutableLiveData<String>()
    val balance: LiveData<String> = balanceLive

    private val validLive = MutableLiveData<Boolean>()
    val valid: LiveData<Boolean> = validLive

    private val loadingLive = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingLive

    private val stateLive = MutableLiveData(IssueOrderResponse.INSTANCE)
    val state: LiveData<IssueOrderResponse> = stateLive

    private val orderTypeLive = MutableLiveData<User>()
    val orderType: LiveData<User> = orderTypeLive

    private val commissionLive = MutableLiveData<Long>()
    val commission: LiveData<Long> = commissionLive

    /**
     * Created on first registration. It publishes the order's primary value as balance and its
     * validity as valid.
     */
    private val singleOrderListener by lazy {
        object : IpoSingleOrderListenerAdapter() {
            override fun onPrimaryValueChanged(model: OrderModel?) {
                super.onPrimaryValueChanged(model)
                balanceLive.value = model?.primaryValue
            }

            override fun onOrderUpdated(model: OrderModel?) {
                super.onOrderUpdated(model)
            }

            override fun onValidityChanged(model: OrderModel?) {
                super.onValidityChanged(model)
                validLive.value = model?.isValid()
            }
        }
    }

    /**
     * For a multi-order, only validity is observed.
     */
    private val multiOrderListener by lazy {
        object : IpoMultiOrderListenerAdapter() {
            override fun onValidityChanged(order: IpoMultiOrder?) {
                super.onValidityChanged(order)
                validLive.value = order?.isValid()
            }
        }
    }

    /**
     * Removes the holder listener that registerListener(true) added.
     */
    override fun onCleared() {
        registerListener(false)
    }

    /**
     * Both dialog requests get the same callback, so the order is sent only when the dialog
     * invokes issueOrder.
     */
    fun showConfirmation() {
        val request = IpoIssueRequest()
        request.issueOrder = { submitOrder() }
        app.navigator.navigate(request)
    }

    fun showIssueDialog() {
        val request = PublicApprovalRequest()
        request.issueOrder = { submitOrder() }
        app.navigator.navigate(request)
    }

    fun pickPaymentType() {
        val sheet = UserSelectBottomSheet()
        // The picked user only updates orderType here. submitOrder copies it to the holder later.
        sheet.onUserSelected = { orderTypeLive.value = it }
        app.navigator.navigate(DialogRequest(sheet, ""))
    }

    /**
     * Navigates with an OrderFormRequest carrying true and the text. showBalanceError does the
     * same with false.
     */
    fun showBalance(balance: String) {
        val request = OrderFormRequest(true, balance)
        app.navigator.navigate(request)
    }

    /**
     * An item is added only when the current order is a multi-order. The order form is opened in
     * either case.
     */
    fun updateBalance(balance: String) {
        val multiOrder = getMultiOrder()
        multiOrder?.addNewItem()
        showBalanceError(balance)
    }

    fun selectAccount() {
        // Every account is scanned. If several match the current id, the last one wins. If none
        // match, accountTO keeps its old value.
        val selectedAccountType = app.accountEvents.currentAccountId
        val accountResponse = AccountItem.getOrCreate(app.serviceLocator).data
        for (item in accountResponse.getAccounts()) {
            val account = item as Account
            if (account.getId() == selectedAccountType) {
                repository.accountTO = account
            }
        }
    }

    /**
     * Each of these two getters returns the current order narrowed to its type, or null when the
     * order is absent or of the other kind.
     */
    fun getSingleOrder(): OrderModel? =
        if (orderModel.order is OrderModel) orderModel.order as OrderModel else null

    fun getMultiOrder(): IpoMultiOrder? =
        if (orderModel.order is IpoMultiOrder) orderModel.order as IpoMultiOrder else null

    /**
     * Cancels a running submission without starting a new one. The task reference is kept.
     */
    fun refreshOrderEditor() {
        orderEditor?.cancel()
    }

    /**
     * The payment type is also kept locally, because submitOrder applies it to the holder again
     * right before sending.
     */
    fun setPaymentType(ipoPaymentTypeEnum: PaymentType) {
        this.selectedPaymentType = ipoPaymentTypeEnum
        orderModel.holder.setPaymentType(this.selectedPaymentType)
    }

    fun setQuantity(quantity: Int) {
        this.quantity = quantity
    }

    fun getQuantity(): Int = quantity

    /**
     * The bid type is recorded on every call. The order model receives it only on the first call,
     * because observingOrder blocks later ones.
     */
    fun setInstrument(bidType: IPOBidTypeEnum?) {
        this.selectedInstrumentHolder = bidType
        initOrderModel(bidType)
    }

    private fun initOrderModel(bidType: IPOBidTypeEnum?) {
        if (!observingOrder) {
            // The instrument comes from the repository snapshot taken at construction, not from
            // the argument.
            orderModel.setInstrument(selectedInstrument)
            orderModel.setBidType(bidType)

            // Each order listener attaches only if the order is of its kind. A null holder makes
            // registerListener do nothing.
            registerListener(true)
            getSingleOrder()?.addListener(singleOrderListener)
            getMultiOrder()?.addListener(multiOrderListener)
            observingOrder = true
        }
    }

    private fun submitOrder() {
        // Loading stays true until the task's listener reports back.
        loadingLive.value = true
        val orderViewModel = orderModel.holder
        // The latest user and payment type are pushed onto the holder just before the request is
        // built.
        orderViewModel.setUser(this.orderTypeLive.value)
        orderViewModel.setPaymentType(this.selectedPaymentType)
        // stop a request that may still be running before sending a new one
        orderEditor?.cancel()
        // The record is cast to IssueOrderResponse. On each callback, loading is cleared, the
        // error (possibly null) is stored in the repository and the info dialog is shown.
        orderEditor = OrderRequestTask(ConnectionHelper(app), object : LiveObjectListener() {
            override fun dataChanged(liveObject: LiveObject) {
                loadingLive.value = false
                val error = (liveObject.record as IssueOrderResponse).error
                repository.error.value = error
                app.navigator.navigate(InfoBottomDialogRequest())
            }
        }, orderModel as IpoOrderEditorModel)
        orderEditor?.start()
    }

    private fun showBalanceError(error: String) {
        val request = OrderFormRequest(false, error)
        app.navigator.navigate(request)
    }

    private fun registerListener(register: Boolean) {
        val orderViewModel = orderModel.holder
        if (orderViewModel != null) {
            if (register) {
                orderViewModel.addListener(orderListener)
            } else {
                orderViewModel.removeListener(orderListener)
            }
        }
    }

    /**
     * Initialized in declaration order, after the fields above. It is only used by
     * registerListener, which runs after construction.
     */
    private val orderListener: IpoOrderHolderListenerAdapter = object : IpoOrderHolderListenerAdapter() {
        override fun onPaymentTypesChanged(holder: SettingsStore?) {
            if (holder != null) {
                val list = holder.paymentTypeList
                // Each entry is cast to PaymentType, so an element of another type would throw
                // here.
                paymentTypesLive.value = list.map { it as PaymentType }
            }
        }

        override fun onUserChanged(orderViewModel: SettingsStore?) {
            if (orderViewModel != null) {
                orderTypeLive.value = orderViewModel.user
            }
        }

        override fun onCommissionChanged(orderViewModel: SettingsStore?) {
            if (orderViewModel != null) {
                // Only the commission's amount is published.
                commissionLive.value = orderViewModel.commission.amount
            }
        }
    }
}
