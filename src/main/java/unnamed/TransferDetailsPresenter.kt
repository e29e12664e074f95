/*
 * Fills the transfer details dialog from its history item once, at construction. It wires the
 * cancel and close buttons when the model arrives. Cancel asks the model to cancel the transfer by
 * id and then closes the dialog.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import com.fenvetro.mobtr.api.DecimalValue

open class TransferDetailsPresenter(
  view: View,
  lifecycleOwner: LifecycleOwner,
  private val dialog: TransferDetailsDialog
) : BaseViewHolder<MoneyTransfersCashViewModel>(view, lifecycleOwner) {

  private val cancelButton: Button = view.findViewById(R.id.Y)
  private val closeButton: Button = view.findViewById(R.id.Z)

  /**
   * Reads dialog.historyItem at once, so the dialog must have run onCreate before this presenter
   * is built.
   */
  init {
    val title = dialog.historyItem.recipientAccountNumber
    val description = dialog.historyItem.bank.name
    val date = dialog.historyItem.timestamp

    val amount = getFormattedAmount(dialog.historyItem) + " " + getCurrencyCode(dialog.historyItem)
    view.findViewById<TextView>(R.id.t).text = amount
    view.findViewById<TextView>(R.id.c).text = title
    view.findViewById<TextView>(R.id.cj).text =
      application.vendorFactory.valuesFormatter.formatDateLong(date)

    view.findViewById<TextView>(R.id.L).text = description
  }

  private fun getFormattedAmount(item: MoneyTransfersHistoryItem): String = DecimalValue.format(item.amount)

  /**
   * Applies the same TRY-to-TL rewrite as the history adapter; the two must change together.
   */
  private fun getCurrencyCode(item: MoneyTransfersHistoryItem): String {
    var code = item.currency.currencyCode

    if (code == "TRY") {
      code = "TL"
    }

    return code
  }

  override fun onModelChanged() {
    super.onModelChanged()
    cancelButton.setOnClickListener { onCancelClicked() }
    closeButton.setOnClickListener {  onCloseClicked() }
  }

  private fun onCancelClicked() {
    // Dismisses without waiting; the model reloads the history once the cancel action reports
    // back.
    model.cancelTransfer(context, dialog.historyItem.transferId)
    dialog.dismiss()
  }

  private fun onCloseClicked() {
    dialog.dismiss()
  }
}
