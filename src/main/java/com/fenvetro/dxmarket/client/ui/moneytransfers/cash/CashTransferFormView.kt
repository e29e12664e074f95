/*
 * Binds the cash withdrawal form. The amount is typed into two fields, an integer part and a
 * decimal part. Every edit to either field hides the amount error and sends the combined amount to
 * the model. A segmented control switches between the withdrawal form and the history. A
 * ViewSwitcher shows either the spending limit or its unavailable state, and the submit button is
 * enabled from the model's expense value and whether the typed amount is zero.
 */
package com.fenvetro.dxmarket.client.ui.moneytransfers.cash

import android.text.Editable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewSwitcher

import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.LifecycleOwner

import com.fenvetro.dxmarket.client.R
import com.fenvetro.dxmarket.client.ui.components.InfoTooltip
import com.fenvetro.dxmarket.client.ui.components.SegmentedControl
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher
import com.fenvetro.dxmarket.client.util.extensions.hideKeyboard
import com.fenvetro.mobtr.api.DecimalValue

class CashTransferFormView(
    view: View,
    lifecycleOwner: LifecycleOwner
) : CashTransferViewHolder(view, lifecycleOwner) {

    /**
     * Tab ids are CashTransferTab codes. The segment observer compares the selected id against the
     * WITHDRAWAL code.
     */
    private val withdrawalTab = SegmentedControl.SegmentValue(CashTransferTab.WITHDRAWAL.code, getString(R.string.withdrawal))
    private val historyTab = SegmentedControl.SegmentValue(CashTransferTab.HISTORY.code, getString(R.string.history))
    private val integerAmountInput: AppCompatEditText = view.findViewById(R.id.integerAmountInput)
    private val decimalAmountInput: AppCompatEditText = view.findViewById(R.id.decimalAmountInput)

    private val recipientInfoView: ImageView = rootView.findViewById(R.id.recipientInfoView)
    private val recipientInfoTooltip = LinkTooltip(
        context,
        recipientInfoView,
        getString(R.string.cash_transfer_recipient_tooltip_text),
        getString(R.string.generics_click_here),
        getString(R.string.path_account_cash_transfer_prohibited),
        application
    )

    private val dateInfoView: ImageView = rootView.findViewById(R.id.dateInfoView)
    private val dateInfoTooltip = InfoTooltip(context, dateInfoView, getString(R.string.cash_transfer_tooltip_text))
    private val amountError2 = view.findViewById<TextView>(R.id.amountError2)
    private val limitSwitcher = view.findViewById<ViewSwitcher>(R.id.limit_switcher)
    private val formSwitcher = view.findViewById<ViewSwitcher>(R.id.form_switcher)

    /**
     * Maximum number of digits kept in the integer part, not counting group delimiters.
     */
    private val maxLength = 8

    private lateinit var amountIntegerFormatWatcher: SimpleTextWatcher

    init {
        // Re-formats the integer part with group delimiters; detaches itself while editing the text.
        amountIntegerFormatWatcher = object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                // The watcher detaches itself before setText, so rewriting the text does not call
                // it again in a loop. It is attached again at the end.
                integerAmountInput.removeTextChangedListener(amountIntegerFormatWatcher)

                val sourceText = editable.toString()
                val numbersOnly = sourceText.replace(formatter.groupDelimiter, "")
                // Extra digits are cut off. For example, "123456789" becomes "12345678" before it
                // is formatted.
                val trimmedSize = numbersOnly.take(maxLength)

                // Empty text is left as it is, so the user can clear the field.
                if (trimmedSize.isNotEmpty()) {
                    val formattedString = formatter.formatExtended(
                        DecimalValue.parse(trimmedSize),
                        true
                    )

                    // setText notifies the integer field's other watchers again, so the model also
                    // receives the amount built from the reformatted text.
                    integerAmountInput.setText(formattedString)
                    // Puts the cursor at the end, because setText would otherwise move it.
                    integerAmountInput.setSelection(formattedString.length)
                }

                integerAmountInput.addTextChangedListener(amountIntegerFormatWatcher)
            }
        }

        integerAmountInput.addTextChangedListener(
            object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable) = hideFieldError(
                    arrayOf(integerAmountInput, decimalAmountInput),
                    errorView = amountError
                )
            }
        )

        integerAmountInput.addTextChangedListener(
            object : SimpleTextWatcher() {
                override fun afterTextChanged(editable: Editable) {
                    model.onAmountChanged(
                        formatAmount(editable, decimalAmountInput.text!!)
                    )
                }
            }
        )

        // Registered last, after the error-hiding and model-update watchers on this field.
        integerAmountInput.addTextChangedListener(amountIntegerFormatWatcher)

        decimalAmountInput.addTextChangedListener(
            object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable) = hideFieldError(
                    arrayOf(integerAmountInput, decimalAmountInput),
                    errorView = amountError
                )
            }
        )

        decimalAmountInput.addTextChangedListener(
            object : SimpleTextWatcher() {
                override fun afterTextChanged(editable: Editable) {
                    model.onAmountChanged(
                        formatAmount(integerAmountInput.text!!, editable)
                    )
                }
            }
        )

        recipientInfoView.setOnClickListener {
            recipientInfoTooltip.show()
        }

        dateInfoView.setOnClickListener {
            dateInfoTooltip.show()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override val inputViews: Array<View> get() = getAmountInputs() as Array<View>

    fun getAmountInputs(): Array<AppCompatEditText> = arrayOf(integerAmountInput, decimalAmountInput)

    private fun isAmountZero(amountInt: Editable, amountDecimal: Editable): Boolean {
        // Group delimiters are removed and an empty part counts as 0. For example, "" and "00"
        // both give 0, so the amount is zero.
        fun Editable.toDigits(): Int = this.toString()
            .let {
                it.replace(formatter.groupDelimiter, "")
            }.ifEmpty { "0" }
            .toInt()

        val integerPart = amountInt.toDigits()
        val decimalPart = amountDecimal.toString().ifEmpty { "0" }.toInt()
        return integerPart == 0 && decimalPart == 0
    }

    override fun onModelChanged() {
        super.onModelChanged()
        // Every model change resets the selected segment to withdrawal, before the segments are
        // built with the LiveData value as default.
        model.setSegmentControl(withdrawalTab)

        segmentedControl.setSegments(
            segments = listOf(withdrawalTab, historyTab),
            defaultSegment = model.segmentControlLiveData.getValue()
        )

        // Child 0 of formSwitcher is the withdrawal form and child 1 is the history. The keyboard
        // is hidden on every switch.
        model.segmentControlLiveData.observe(lifecycleOwner) {
            rootView.hideKeyboard()

            if (it?.id == CashTransferTab.WITHDRAWAL.code) {
                formSwitcher.displayedChild = 0
            } else {
                formSwitcher.displayedChild = 1
            }
        }

        segmentedControl.setOnSegmentSelectedListener {
            // A user selection is written back into the LiveData, which drives the observer above.
            model.segmentControlLiveData.setValue(it)
        }

        model.expenseLiveData.observe(lifecycleOwner) {
            // The literal "N/A" shows limitSwitcher's second child and disables submit. A zero
            // limit keeps child 0 but also disables submit.
            if (it.toString() == "N/A") {
                limitSwitcher.displayedChild = 1
                submitButton.isEnabled = false
            } else if (DecimalValue.isZero(it)) {
                limitSwitcher.displayedChild = 0
                submitButton.isEnabled = false
            } else {
                limitSwitcher.displayedChild = 0
                submitButton.isEnabled = true
            }

            // Runs after the limit check and can only disable submit. For example, with a limit of
            // 500 and an empty amount, submit stays disabled.
            isAmountZero(integerAmountInput.text!!, decimalAmountInput.text!!).run {
                if (this) {
                    submitButton.isEnabled = false
                }
            }

            val formattedLimit = formatter.formatLongDecimalValue(it)
            // The formatted limit is shown with the account currency, for example "500.00 USD".
            amountError2.text = "$formattedLimit $accountCurrency"
        }
    }

    /**
     * Builds "int.dec" with empty parts taken as 0, for example "1,234" and "5" give 1234.5, then
     * keeps two decimal places, written without group delimiters as the payment session reads amounts.
     */
    private fun formatAmount(amountInt: Editable, amountDecimal: Editable): String {
        fun Editable.toDigits(): String {
            return this.toString()
                .let {
                    it.replace(formatter.groupDelimiter, "")
                }.ifEmpty { "0" }
        }

        val amount = DecimalValue.fromDoubleWithPrecision(
            "${amountInt.toDigits()}.${amountDecimal.toString().ifEmpty { "0" }}".toDouble(), 2, 2
        )

        return formatter.formatIndex(amount)
    }

    /**
     * This form never shows a fee.
     */
    override fun isFeeVisible(): Boolean = false
}
