/*
 * Drives the cash transfer form by registering a listener on the repository's PaymentSession and
 * turning each session callback into a LiveData value or one-shot event for the view holder.
 * Session, recipient, payment-type and segment state live in the repository and are read through
 * getters on every access. Dates pass through applyDate, which sets the session's advanced mode
 * and payment date, then stores the millis in dateMillis. Recipient-list and fee-info navigation
 * require stored recipients; without any, a recipient field error is raised instead. onCleared
 * clears the repository.
 */
package com.fenvetro.dxmarket.client.ui.moneytransfers.cash

import android.app.Application
import android.text.format.DateFormat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmarket.client.navigation.DateTimePickerRequest
import com.fenvetro.dxmarket.client.navigation.NavigationMode
import com.fenvetro.dxmarket.client.ui.components.SegmentedControl
import com.fenvetro.dxmarket.client.util.ClockProvider
import java.util.Calendar
import unnamed.ArrayFilterList
import unnamed.ErrorDetails
import unnamed.FeeInfoRequest
import unnamed.FormController
import unnamed.FormattingApi
import unnamed.MoneyTransferPaymentType
import unnamed.MoneyTransferRecipient
import unnamed.MoneyTransfersRecipientSelectorRequest
import unnamed.NoOpListener
import unnamed.NonNullMutableLiveData
import unnamed.SessionContext
import unnamed.PaymentField
import unnamed.PaymentSession
import unnamed.ScreenModel
import unnamed.SingleEventLiveData
import unnamed.StringPairFactory
import unnamed.StringSuffixProvider

open class CashTransferViewModel(application: Application) : ScreenModel(application) {

    companion object {
        // Key of the formatter shared by this view model and its views
        val id: Int = hashCode()
    }

    /**
     * Set to false when data loads, and to the negation of isUpToDate while the session loads.
     */
    val loadingLiveData = MutableLiveData<Boolean>()
    val fieldValueLiveData = MutableLiveData<FieldValueChange>()
    val fieldToggleLiveData = MutableLiveData<FieldToggleChange>()
    val fieldErrorLiveData = MutableLiveData<FieldErrorChange>()
    val balanceLiveData = MutableLiveData<BalanceChange>()

    private val repository: MoneyTransfersCashRepository =
        app.dataComponent.get(MoneyTransfersCashRepository::class.java)

    private val formController = FormController(StringSuffixProvider(app.contextProxy))
    private val formatter: FormattingApi = app.rootModule.getChartCache(id)

    /**
     * Starts at 1 and is replaced by the session's expense each time it is refreshed.
     */
    val expenseLiveData = MutableLiveData<Long>(1)
    /**
     * Written only in onDataLoaded, and only when recipients exist.
     */
    private val workingHoursEndTimeTextMutable = MutableLiveData<String>()
    private val workingHoursEndTimeText: LiveData<String> = workingHoursEndTimeTextMutable

    /**
     * The initial value calls the open createCalendar during construction, so an override runs
     * before subclass properties are initialized.
     */
    val dateMillis = NonNullMutableLiveData(createCalendar().timeInMillis)

    protected open fun createCalendar(): Calendar = ClockProvider.now()

    /**
     * Each getter reads the repository on every access instead of caching the value.
     */
    val model: PaymentSession get() = repository.model
    val segmentControlLiveData get() = repository.segmentControlLiveData
    val selectedRecipient: NonNullMutableLiveData<MoneyTransferRecipient> get() = repository.selectedRecipient
    val paymentTypeListLiveData get() = repository.paymentTypeListLiveData


    /***
     *  Navigation Events
     */
    val navigationEvent = SingleEventLiveData<Unit>()

    /**
     * Error Event
     */
    val errorMessageLiveData = MutableLiveData<ErrorDetails>()


    private val modelListener = object : NoOpListener() {
        override fun onFieldChanged(field: PaymentField, value: String, model: PaymentSession) {
            fieldValueLiveData.setValue(FieldValueChange(field, value))
        }

        override fun onFlagChanged(field: PaymentField, enabled: Boolean, model: PaymentSession) {
            fieldToggleLiveData.setValue(FieldToggleChange(field, enabled))
        }

        override fun onFieldInvalid(field: PaymentField, error: String, model: PaymentSession) {
            fieldErrorLiveData.setValue(FieldErrorChange(field, error))
        }

        // These errors go to configStore, not to errorMessageLiveData; only onErrorChanged reaches
        // the view's error layout.
        override fun onError(errorTO: ErrorDetails, model: PaymentSession) {
            app.configStore.showError(errorTO)
        }

        override fun onCleared(model: PaymentSession) {
            navigationEvent.clearValue()
        }

        // The balance row shows the session's totalLimit.
        override fun onStateChanged(model: PaymentSession) {
            balanceLiveData.setValue(BalanceChange(model.totalLimit))
        }

        override fun onRefreshed(model: PaymentSession) {
            expenseLiveData.setValue(model.expense)
        }

        override fun onDataLoaded(model: PaymentSession) {
            loadingLiveData.setValue(false)

            // Without recipients, loading still ends, but no recipient, payment type or working-hours
            // end time text is set.
            if (repository.recipients.isNotEmpty()) {
                // Only the INSTANCE placeholder is replaced, so a recipient that is already
                // selected is kept.
                if (repository.selectedRecipient.getValue() == MoneyTransferRecipient.INSTANCE) {
                    repository.setRecipient(repository.recipients.first())
                }

                // Each element is cast to MoneyTransferPaymentType, so a list holding any other
                // type throws ClassCastException.
                val paymentTypes: List<MoneyTransferPaymentType>? =
                    model.paymentTypes?.map { it as MoneyTransferPaymentType }
                paymentTypes?.let { repository.setPaymentTypes(it) }

                // Selects the first type whose code is "99"; when none matches, the selected
                // payment type stays unchanged.
                val paymentType = paymentTypeListLiveData.getValue()
                    ?.firstOrNull { it?.code == "99" }

                paymentType?.let { repository.setSelectedPaymentType(it) }

                workingHoursEndTimeTextMutable.setValue(formatter.formatTimeString(model.workingHoursEndTime))

                // The qualified model is needed because the parameter model shadows the property.
                // The empty recipient value makes the view hide any recipient error.
                onFieldChanged(PaymentField.recipient, "", this@CashTransferViewModel.model)
            }
        }

        override fun onLoading(model: PaymentSession) {
            // A session whose data is not up to date reports loading as true, and the view shows
            // this as its loading state.
            loadingLiveData.setValue(!model.isUpToDate)
        }

        override fun onErrorChanged(errorTO: ErrorDetails, model: PaymentSession) {
            errorMessageLiveData.setValue(errorTO)
        }

        // A null session or an empty recipient list sets the INSTANCE placeholder.
        override fun onSubscriptionChanged(model: PaymentSession?) {
            // The session's predefined recipients are read; when the list is null or empty, EMPTY
            // is set, which onDataLoaded then replaces with the first stored recipient.
            val recipients =
                model?.predefinedRecipients?.let { list -> list.map { it as MoneyTransferRecipient } }
            repository.setRecipient(recipients?.firstOrNull()
                ?: MoneyTransferRecipient.INSTANCE)
        }

        // Field-list changes are deliberately ignored.
        override fun onFieldsChanged(
            fields: ArrayFilterList,
            model: PaymentSession
        ) {
        }
    }

    init {
        // The listener is added before setContext, so any callback that setContext triggers is
        // delivered.
        model.addListener(modelListener)
        model.setContext(SessionContext.create(app.serviceLocator))
    }


    fun setSegmentControl(segmentValue: SegmentedControl.SegmentValue) {
        repository.initSegmentedControlLiveData(segmentValue)
    }

    /**
     * Re-applies the stored date to the session without changing it.
     */
    fun refreshDate() {
        applyDate(dateMillis.getValue())
    }

    fun openRecipientList() {
        if (hasRecipients()) {
            app.navigator.navigate(MoneyTransfersRecipientSelectorRequest())
        }
    }

    /**
     * The picker always opens on today, and picking that date first turns advanced mode off.
     */
    fun openDatePicker() {
        // applyDate runs before navigating, so the session is already in today's mode when the
        // picker opens.
        val calendar = createCalendar()
        val dateTime = calendar.timeInMillis
        applyDate(dateTime)

        // The chosen date flows back through applyDate in the callback.
        app.navigator.navigate(DateTimePickerRequest(
            NavigationMode.DATE,
            0L,
            dateTime,
            dateTime,
            isEditable(),
            { m -> applyDate(m) }
        ))
    }

    /**
     * Today turns the session's advanced mode off; any other day turns it on and sets the payment
     * date to that day as yyyy-MM-dd, for example 2024-03-05.
     */
    private fun applyDate(milliseconds: Long) {
        // Compares formatted strings rather than millis, so two times count as the same day
        // whenever formatDateLong renders them identically.
        val formattedDate = formatDate(milliseconds)

        if (isToday(formattedDate)) {
            model.setAdvancedMode(false)
        } else {
            model.setAdvancedMode(true)
            model.setPaymentDate(DateFormat.format("yyyy-MM-dd", milliseconds).toString())
        }
        // Updated in both branches, after the session, so observers render a date the session
        // already holds.
        dateMillis.setValue(milliseconds)
    }

    /**
     * Passed to the date picker; subclasses return true to make it editable.
     */
    protected open fun isEditable(): Boolean {
        return false
    }

        /**
         * Both conditions must hold; hasRecipients runs first, so an empty list raises the
         * recipient error even when the session is not submitted.
         */
        fun openFeeInfo() {
            if (hasRecipients() && repository.model.isSubmitted) {
                app.navigator.navigate(FeeInfoRequest())
            }
        }

    fun refreshData() {
        repository.model.refresh()
    }

    /**
     * The repository is cleared after the base cleanup.
     */
    override fun onCleared() {
        super.onCleared()
        repository.clear()
    }

    /**
     * Besides answering, an empty list sends an invalid-recipient error with an empty message,
     * which makes the view show the recipient error.
     */
    private fun hasRecipients(): Boolean {
        return (repository.recipients.isEmpty()).not().also { isNotEmpty ->
            if (!isNotEmpty) {
                modelListener.onFieldInvalid(PaymentField.recipient, "", model)
            }
        }
    }

    /**
     * The raw text is wrapped by StringPairFactory.fromValue before it is stored in the session's
     * amount field.
     */
    fun onAmountChanged(amount: String) {
        model.setField(
            PaymentField.amount,
            StringPairFactory.fromValue(amount)
        )
    }

    private fun isToday(date: String): Boolean {
        return date == formatDate(System.currentTimeMillis())
    }

    private fun formatDate(date: Long) : String {
        return formatter.formatDateLong(
            date
        ).toString()
    }
}
