/*
 * Fills the fee dialog from the cash repository's payment model. At construction it copies the
 * default values of bank, account or IBAN, recipient, amount and payment date into text views and
 * wires the cancel button, dialog cancel and confirm. Cancel and confirm call the model's onCancel
 * or onConfirm and then close the dialog; a system cancel only calls onCancel. onModelChanged then
 * shows or hides the fee row by isDismissible and writes the fee when it is nonzero. The model is
 * fetched from the repository again on each action rather than kept in a field.
 */
package unnamed

import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.ui.moneytransfers.cash.CashTransferViewModel
import com.fenvetro.dxmarket.client.ui.moneytransfers.cash.MoneyTransfersCashRepository
import com.fenvetro.dxmarket.client.util.extensions.joinFirstChars
import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrGone
import com.fenvetro.mobtr.api.DecimalValue

open class FeeInfoViewHolder(
    rootView: View,
    lifecycleOwner: LifecycleOwner,
    dialog: FeeInfoDialog
)
    : BaseViewHolder<FeeInfoViewModel>(rootView, lifecycleOwner)
{
    private val cashRepository = application.getDataComponent().get(MoneyTransfersCashRepository::class.java)
    private val feeLayout: View = rootView.findViewById(AppResources.id.fee_layout)
    private val feeValueTextView: TextView = rootView.findViewById(AppResources.id.feeValueTextView)
	private val decimalFormatter =
        application.getRootModule().getChartCache(CashTransferViewModel.id)
	private val dateFormatter = FormatterContext(StringSuffixProvider(application.getContextProxy()))
    private val confirmButton = rootView.findViewById<Button>(AppResources.id.confirmButton)

    init {
        val model = cashRepository.getModel()
        // Only each field's default is read, once, so edits to the fields after construction do
        // not reach these views.
        val bank = model.getField(PaymentField.bank).default
        val accountNumber = model.getField(PaymentField.bankAccountNumber).default
        val iban = model.getField(PaymentField.iban).default
        val recipient = model.getField(PaymentField.recipient).default
        val amount = model.getField(PaymentField.amount).default

        with(rootView) {
            findViewById<TextView>(AppResources.id.bankNameTextView).text = bank
			// The account number is shown when it is not empty; for an empty account number the
			// IBAN is used. joinFirstChars(4) applies to whichever value is chosen.
			findViewById<TextView>(AppResources.id.accountNumberTextView).text = (accountNumber.takeIf { it.isNotEmpty() } ?: iban).joinFirstChars(4)
			findViewById<TextView>(AppResources.id.recipientTextView).text = recipient

            with(findViewById<TextView>(AppResources.id.amountTextView)) {
                // The amount string is parsed and then formatted again by the chart cache
                // formatter, and the currency suffix is added after a space.
                text = "${decimalFormatter.formatLongDecimalValue(decimalFormatter.parseLongDecimalValue(amount, 2, 2))} ${context.getString(AppResources.string.amount_currency_suffix)}"
            }

            findViewById<TextView>(AppResources.id.paymentDateTextView).text = model.getField(PaymentField.paymentDate).default

            findViewById<Button>(AppResources.id.cancelButton).setOnClickListener { onCancelClick(dialog, it) }

            // dialog.dialog can be null if the fragment's Dialog does not exist yet; then the safe
            // call skips it and no cancel listener is set.
            dialog.dialog?.setOnCancelListener { onCancelDialog(it) }

            confirmButton.setOnClickListener { onConfirmClick(dialog, it) }
        }
    }

    private fun onCancelClick(dialog: FeeInfoDialog, it: View) {
        cashRepository.getModel().onCancel()
        dialog.dismiss()
    }

    /**
     * A system cancel reports to the model without calling dismiss, since the dialog is already
     * going away.
     */
    private fun onCancelDialog(it: DialogInterface) {
        cashRepository.getModel().onCancel()
    }

    private fun onConfirmClick(dialog: FeeInfoDialog, it: View) {
        cashRepository.getModel().onConfirm()
        dialog.dismiss()
    }

    override fun onModelChanged() {
        // FeeInfoViewModel.isDismissible returns false, so the fee row stays gone unless a
        // subclass overrides it.
        feeLayout.setVisibleOrGone(model.isDismissible)

        val fee = cashRepository.getModel().getFee()
        // For a zero fee the text view is left unchanged, keeping whatever text it already had.
        if (!DecimalValue.isZero(fee)) {
            val feeText = dateFormatter.formatValue(fee)
            feeValueTextView.text = context.getString(AppResources.string.fee_value_format, feeText)
        }
    }
}
