/*
 * Keeps the UI state of a cash money transfer as LiveData and owns the PaymentSession behind it.
 * init builds a CashTransferSession with localized error strings and a no-op field sink, so it
 * must run before recipients, setRecipient or clear touch model. Bank accounts arrive through
 * setBanks, which fills both the full and the filtered lists. setFilterCurrency then narrows the
 * filtered list by currency code and moves the selection to the first match. clear and retire
 * cancel the session, detach it and reset the recipient.
 */
package com.fenvetro.dxmarket.client.ui.moneytransfers.cash

import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.data.DataListener
import com.fenvetro.dxmarket.client.ui.components.SegmentedControl
import unnamed.AppResources
import unnamed.DepositAccount
import unnamed.ExplanationOption
import com.fenvetro.mobtr.api.ElementList
import unnamed.MoneyTransferPaymentType
import unnamed.MoneyTransferRecipient
import unnamed.NameSource
import unnamed.NonNullMutableLiveData
import unnamed.PaymentSession
import unnamed.CashTransferSession

class MoneyTransfersCashRepository(private val app: DXMarketApplication) : DataListener {

    /**
     * Supplies the session's validation messages; the min and max variants insert the given limit
     * into the format string.
     */
    private val errorsStringProvider = object : NameSource {
        override fun getDefaultName(): String = formatString(AppResources.string.defaultError)
        override fun getAlternateName(): String = formatString(AppResources.string.alternateError)

        override fun resolveName(minValue: String) = formatString(AppResources.string.minValueError, minValue)

        override fun resolveAlternate(maxValue: String) = formatString(AppResources.string.maxValueError, maxValue)

        // Resolves the resource through the application's current context, substituting params
        // into the format placeholders in order.
        private fun formatString(stringResId: Int, vararg params: String): String =
            app.contextProxy.context
                    .getString(stringResId, *params)
    }

    /**
     * Assigned only by init; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var model: PaymentSession

    /**
     * Bank accounts left after the currency filter; null until setBanks runs.
     */
    private val filterBankListLiveData: MutableLiveData<List<DepositAccount>?> = MutableLiveData()

    /**
     * Currency codes of the active filter; an empty list means no filtering.
     */
    private val filterCurrencyLiveData: MutableLiveData<List<String>?> = MutableLiveData(emptyList())

    val segmentControlLiveData = MutableLiveData<SegmentedControl.SegmentValue?>()

    /**
     * Starts at MoneyTransferRecipient.INSTANCE and clear resets it to that value, so observers
     * never see null.
     */
    val selectedRecipient = NonNullMutableLiveData<MoneyTransferRecipient>(MoneyTransferRecipient.INSTANCE)

    val bankAccountsListLiveData = MutableLiveData<List<DepositAccount>?>()

    val paymentTypeListLiveData = MutableLiveData<List<MoneyTransferPaymentType?>>(emptyList())

    val selectedPaymentType = MutableLiveData<MoneyTransferPaymentType?>()

    val selectBankAccountLiveData = MutableLiveData<DepositAccount?>()

    val selectExplanationTypeLiveData = MutableLiveData<ExplanationOption?>(ExplanationOption.Full)

    /**
     * Copies the session's predefined recipients into a Kotlin list by index, casting each element
     * to MoneyTransferRecipient.
     */
    val recipients: List<MoneyTransferRecipient>
        get() {
            // Throws ClassCastException if the session's recipients are not an ElementList.
            val predefinedRecipients = model.predefinedRecipients as ElementList
            return (0 until predefinedRecipients.size).map {
                predefinedRecipients.get(it) as MoneyTransferRecipient
            }
        }

    /**
     * Only the first call sets the value; once a segment is present, later calls leave it
     * unchanged.
     */
    fun initSegmentedControlLiveData(segmentValue: SegmentedControl.SegmentValue) {
        if (segmentControlLiveData.value != null) return

        segmentControlLiveData.setValue(segmentValue)
    }

    /**
     * Updates the observed selection first, then passes the same recipient to the session.
     */
    fun setRecipient(recipientTO: MoneyTransferRecipient) {
        selectedRecipient.setValue(recipientTO)

        model.setRecipient(recipientTO)
    }

    /**
     * Replaces the account list, shows it unfiltered by clearing the currency filter, and selects
     * the first account. An empty list keeps the previous selection.
     */
    fun setBanks(bankList: List<DepositAccount>) {
        bankAccountsListLiveData.setValue(bankList)
        filterBankListLiveData.setValue(bankList)
        filterCurrencyLiveData.setValue(emptyList())
        if (bankList.isNotEmpty()){
            selectBankAccountLiveData.setValue(bankList.first())
        }
    }

    fun setSelectBank(bank: DepositAccount) = selectBankAccountLiveData.setValue(bank)

    fun setSelectedPaymentType(paymentTypeTO: MoneyTransferPaymentType) = selectedPaymentType.setValue(paymentTypeTO)

    fun setPaymentTypes(paymentTypeList: List<MoneyTransferPaymentType>) = paymentTypeListLiveData.setValue(paymentTypeList)

    fun setSelectExplanation(item: ExplanationOption) {
        selectExplanationTypeLiveData.setValue(item)
    }

    /**
     * Example: accounts in USD, EUR and USD with filter [EUR] leave only the EUR account, which
     * becomes selected. A non-empty filter before setBanks throws on the null account list.
     */
    fun setFilterCurrency(filterList: List<String>) {
        filterCurrencyLiveData.setValue(filterList)

        if (!filterList.isEmpty()) {
            val list = filterCurrencyLiveData.value!!
            val filteredAccounts = bankAccountsListLiveData.value!!.filter {
                list.contains(it.currencyCode)
            }
            filterBankListLiveData.setValue(filteredAccounts)
            // Leaves the previous selection when no account matches the filter.
            filteredAccounts.firstOrNull()?.let { setSelectBank(it) }
        } else {
            // No currency filter: every bank account is shown again.
            filterBankListLiveData.setValue(bankAccountsListLiveData.value)
            val bankAccountsList = bankAccountsListLiveData.value
            if (!bankAccountsList.isNullOrEmpty()) {
                setSelectBank(bankAccountsList.first())
            }
        }
    }


    /**
     * Cancels the session, then detaches its listener and context; model must already be
     * initialized.
     */
    fun clear() {
        model.cancel()
        model.addListener(null)
        model.setContext(null)
        selectedRecipient.setValue(MoneyTransferRecipient.INSTANCE)
    }

    /**
     * Builds a new session on each call from the app's cash transfer API and settings; an earlier
     * session is replaced without being cancelled here.
     */
    override fun init() {
        model = CashTransferSession(
                app.rootModule.getCashTransferApi(app),
                errorsStringProvider,
                TransferListenerProvider(),
                app.rootModule.getCashTransferSettings()
        )
    }

    override fun isUserDependent(): Boolean = true

    override fun retire() {
        clear()
    }

    /**
     * Callback for removing a recipient; does nothing until a caller assigns it.
     */
    var removeItem: (MoneyTransferRecipient) -> Unit = {}

    /**
     * Returns an empty list instead of null before setBanks has run.
     */
    fun getFilterBankAccountsList(): List<DepositAccount> {
        return filterBankListLiveData.value ?: emptyList()
    }

    /**
     * Full comes first, the same option that selectExplanationTypeLiveData starts with.
     */
    fun getExplanationList(): List<ExplanationOption> {
        return listOf(
                ExplanationOption.Full,
                ExplanationOption.Short
        )
    }
}
