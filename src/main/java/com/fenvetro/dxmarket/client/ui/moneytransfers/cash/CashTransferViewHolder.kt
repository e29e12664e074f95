/*
 * Binds the cash transfer form's views to a CashTransferViewModel. The init block hands the
 * content and loading views to the state manager and wires the click listeners. Each click
 * forwards to a model action: the recipient list, the date picker, a data refresh or fee info.
 * onModelChanged then subscribes handlers to the model's LiveData, and these render the balance,
 * recipient, date, field errors, the loading state and error messages. Content and error layouts
 * are swapped so only one is visible. Subclasses provide the inputViews marked invalid on amount
 * errors, and may replace the history observer and fee visibility.
 */
package com.fenvetro.dxmarket.client.ui.moneytransfers.cash

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.fenvetro.dxmarket.client.ui.components.SegmentedControl
import com.fenvetro.dxmarket.client.util.ResourceUtils
import com.fenvetro.dxmarket.client.util.extensions.joinFirstChars
import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrGone
import com.fenvetro.mobtr.api.DecimalValue
import unnamed.AccountItem
import unnamed.BaseViewHolder
import unnamed.ErrorDetails
import unnamed.FormattingApi
import unnamed.MoneyTransferRecipient
import unnamed.PaymentField
import unnamed.R
import unnamed.TypedObserver
import unnamed.ViewStateRenderer

abstract class CashTransferViewHolder(
    view: View,
    lifecycleOwner: LifecycleOwner
) : BaseViewHolder<CashTransferViewModel>(view, lifecycleOwner) {

    private val balanceView = view.findViewById<TextView>(R.id.balanceView)
    /**
     * Opens the recipient list; the model navigates only when recipients exist and otherwise
     * raises a recipient field error.
     */
    private val recipientLayout = view.findViewById<LinearLayout>(R.id.recipientLayout).apply {
        setOnClickListener(::onRecipientClicked)
    }
    private val recipientNameView = view.findViewById<TextView>(R.id.recipientNameView)
    private val recipientError = view.findViewById<TextView>(R.id.recipientError)

    private val accountNumberView = view.findViewById<TextView>(R.id.accountNumberView)
    private val bankNameView = view.findViewById<TextView>(R.id.bankNameView)

    /**
     * Tapping this row opens the date picker, which first re-applies today's date to the session.
     */
    private val accountLayout = view.findViewById<LinearLayout>(R.id.accountLayout).apply {
        setOnClickListener(::onAccountClicked)
    }
    private val dateView = view.findViewById<TextView>(R.id.dateView)

    protected val submitButton  = view.findViewById<Button>(R.id.submitButton)
    protected val segmentedControl = view.findViewById<SegmentedControl>(R.id.segmentedControl)

    protected val amountError = view.findViewById<TextView>(R.id.amountError)

    /**
     * Looked up with CashTransferViewModel.id, the same key the view model passes to
     * getChartCache.
     */
    protected val formatter: FormattingApi =
        application.rootModule.getChartCache(CashTransferViewModel.id)


    /**
     * contentView and errorLayout are swapped by showContent and showError, so exactly one of them
     * is visible after either call.
     */
    private val contentView: LinearLayout = rootView.findViewById(R.id.contentView)
    private val errorLayout: LinearLayout = rootView.findViewById(R.id.errorLayout)
    private val errorMessage: TextView = rootView.findViewById(R.id.errorMessage)

    private val infoButton: Button = rootView.findViewById<Button>(R.id.infoButton).apply {
        setOnClickListener { onInfoClicked(it) }
    }

    private val feeLayout : View = rootView.findViewById(R.id.fee_layout)

    /**
     * The content and loading views must be set before the renderer, because the state manager
     * switches between them from then on.
     */
    init {
        stateManager.settings.contentView = contentView
        stateManager.settings.progressView = rootView.findViewById(R.id.loadingView)
        stateManager.setRenderer(ViewStateRenderer())
        // The model opens fee info only when recipients exist and the session reports isSubmitted.
        submitButton.setOnClickListener { onSubmitClicked(it) }

        // The fee row is shown when isFeeVisible() returns true, the default.
        feeLayout.setVisibleOrGone(isFeeVisible())
    }

    private fun onRecipientClicked(view: View) {
        model.openRecipientList()
    }

    private fun onAccountClicked(view: View) {
        model.openDatePicker()
    }

    private fun onInfoClicked(view: View) {
        model.refreshData()
    }

    private fun onSubmitClicked(view: View) {
        model.openFeeInfo()
    }

    /**
     * refreshDate runs before dateMillis is observed, so the session's advanced mode and payment
     * date are re-applied from the stored date before the date row first renders it.
     */
    override fun onModelChanged() {
        super.onModelChanged()
        model.loadingLiveData.observe(lifecycleOwner, TypedObserver(::onFormEnabledChanged))

        // Any recipient value change clears the recipient error and restores the normal input
        // background.
        model.fieldValueLiveData.observe(lifecycleOwner, TypedObserver(::onRecipientErrorChanged))

        model.fieldErrorLiveData.observe(lifecycleOwner, TypedObserver(::onFieldErrorChanged))
        model.balanceLiveData.observe(lifecycleOwner, TypedObserver(::onBalanceChanged))
        model.selectedRecipient.observe(lifecycleOwner, TypedObserver(::onRecipientChanged))
        model.refreshDate()
        model.dateMillis.observe(lifecycleOwner, TypedObserver(::onDateChanged))
        model.errorMessageLiveData.observe(lifecycleOwner, Observer(::onErrorMessageChanged))
        // The observer comes from createHistoryObserver, so a subclass can change what the
        // navigation event does.
        model.navigationEvent.observe(lifecycleOwner, createHistoryObserver())
    }

    /**
     * True puts the state manager into loading. False ends loading and also calls showContent,
     * which hides any error layout shown earlier.
     */
    private fun onFormEnabledChanged(enabled: Boolean) {
        stateManager.setLoading(enabled)
        if (!enabled) {
            showContent()
        }
    }

    private fun onRecipientErrorChanged(change: FieldValueChange) {
        if (change.field == PaymentField.recipient) {
            hideFieldError(arrayOf(recipientLayout), recipientError)
        }
    }

    /**
     * An amount error marks every subclass input view invalid and shows the message. A recipient
     * error shows the recipient error view but keeps its current text, because no message is
     * passed. All other fields are ignored.
     */
    private fun onFieldErrorChanged(change: FieldErrorChange) {
        when (change.field) {
            PaymentField.amount -> showErrorRelatedToView(inputViews, amountError, change.error)
            PaymentField.recipient -> showErrorRelatedToView(arrayOf(recipientLayout), recipientError)
            else -> {}
        }
    }

    /**
     * The balance is converted to a double and rebuilt with precision arguments 2 and 2 before
     * formatting, then the account currency is appended. A balance in a TRY account is therefore
     * shown as the formatted number followed by " TL".
     */
    private fun onBalanceChanged(change: BalanceChange) {
        val amount = DecimalValue.fromDoubleWithPrecision(
            DecimalValue.toDouble(change.balance),
            2,
            2
        )
        val formatted = formatter.formatLongDecimalValue(amount)
        balanceView.text = "$formatted $accountCurrency"
    }

    /**
     * A blank account number falls back to the IBAN. For example, accountNumber "  " shows
     * ibanNumber instead.
     */
    private fun onRecipientChanged(recipient: MoneyTransferRecipient) {
        recipientNameView.text = recipient.bank.name
        val accountNumber = recipient.accountNumber.takeIf { it.isNotBlank() }
            ?: recipient.ibanNumber
        accountNumberView.text = accountNumber.joinFirstChars(4)

        bankNameView.text = recipient.name
        recipient.identifier
    }

    private fun onDateChanged(date: Long) {
        dateView.text = formatter.formatDateLong(date)
    }

    private fun onErrorMessageChanged(error: ErrorDetails) {
        showError(error.message)
    }

    /**
     * Shows the submitted message, then selects the HISTORY segment, whose code is 2.
     */
    private fun onHistoryRequested(event: Unit) {
        application.configStore.showFormattedMessage(R.string.transfers_deposit_submitted)
        segmentedControl.setSelectedId(CashTransferTab.HISTORY.code)
    }

    protected open fun createHistoryObserver(): Observer<Unit> {
        return Observer(::onHistoryRequested)
    }

    /**
     * Views that get the invalid background when the amount field reports an error.
     */
    abstract val inputViews: Array<View>

    /**
     * A null message leaves the error view's previous text in place. Backgrounds are resolved from
     * theme attributes on each call.
     */
    protected fun showErrorRelatedToView(inputs: Array<View>, errorView: TextView, message: String? = null) {
        if (message != null) {
            errorView.text = message
        }
        errorView.setVisibleOrGone(true)
        inputs.forEach { it.background = getDrawable(ResourceUtils.getAttrResourceId(context, R.attr.bg_div_edittext_invalid)) }
    }

    /**
     * The reverse of showErrorRelatedToView: the error view is hidden and each input gets the
     * normal background.
     */
    protected fun hideFieldError(inputs: Array<View>, errorView: TextView) {
        errorView.setVisibleOrGone(false)
        inputs.forEach { it.background = getDrawable(ResourceUtils.getAttrResourceId(context, R.attr.bg_div_edittext)) }
    }

    protected fun showContent() {
        contentView.setVisibleOrGone(true)
        errorLayout.setVisibleOrGone(false)
    }

    protected fun showError(message: String) {
        contentView.setVisibleOrGone(false)
        errorLayout.setVisibleOrGone(true)
        errorMessage.text = message
    }

    /**
     * Recomputed on every read from the currently selected account, so switching accounts changes
     * the suffix on the next balance update.
     */
    protected val accountCurrency: String
        get(){
            val accountId = application.accountEvents.selectedAccountId
            // Turkish lira is displayed as "TL" instead of its ISO code
            return AccountItem.getOrCreate(application.serviceLocator).getNameById(accountId).let {
                if (it == "TRY") "TL" else it
            }
        }

    /**
     * Called from the base init block, so an override runs before the subclass's own properties
     * are initialized and must not depend on them.
     */
    protected open fun isFeeVisible(): Boolean = true
}
