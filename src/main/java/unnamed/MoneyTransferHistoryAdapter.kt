/*
 * Turns money-transfer history items into list rows: onCreateViewHolder inflates one row layout
 * for every view type, and HistoryItemViewHolder.bind fills that row from one item. The item's
 * status feeds four private when-mappings. They choose the label text, the label colour, the
 * button icon and whether a button click reaches the cancel callback. Both callbacks come from the
 * owner and receive the bound item.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenvetro.dxmarket.client.util.ResourceUtils

class MoneyTransferHistoryAdapter(
  context: Context,
  private val formatter: FormattingApi,
  private val cancelTransferFunc: (MoneyTransfersHistoryItem) -> Unit,
  private val clickTransferFunc: (MoneyTransfersHistoryItem) -> Unit
) : BaseListAdapter<MoneyTransfersHistoryItem>(context) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemHolder<in MoneyTransfersHistoryItem> {
    return HistoryItemViewHolder(inflater.inflate(R.layout.cl, parent, false))
  }

  inner class HistoryItemViewHolder(view: View) : BaseItemHolder<MoneyTransfersHistoryItem>(view) {

    private val dateView: TextView = view.findViewById(R.id.cj)
    private val timeView: TextView = view.findViewById(R.id.jD)
    private val amountView: TextView = view.findViewById(R.id.L)
    private val titleView: TextView = view.findViewById(R.id.c)
    private val statusView: TextView = view.findViewById(R.id.t)
    private val bankNameView: TextView = view.findViewById(R.id.iD)
    private val cancelButton: ImageView = view.findViewById(R.id.iE)

    override fun bind(item: MoneyTransfersHistoryItem, position: Int) {
      // Listeners are reset on every bind, so a recycled row calls back with its current item, not
      // one it showed earlier.
      itemView.setOnClickListener { clickTransferFunc(item) }

      bankNameView.text = getString(getStringForStatus(item.status))
      bankNameView.setTextColor(getColorForStatus(itemView.context, item.status))

      cancelButton.setImageResource(getIconForStatus(item.status))
      // The button takes clicks for every status, but only DEMAND passes them on to the cancel
      // callback.
      cancelButton.setOnClickListener {
        if (shouldShowCancelButton(item.status)) {
          cancelTransferFunc(item)
        }
      }

      // Uses the application-wide values formatter; the constructor's formatter only formats the
      // date and time below.
      statusView.text = getDxApplication().vendorFactory.valuesFormatter.formatLongDecimalValue(item.amount) + " " +
        item.currencyCodeForFormatting

      amountView.text = item.summary

      val accountNumber = item.iban

      // Shows the first four and the last two characters of the account number
      titleView.text = if (!accountNumber.isNullOrEmpty() && accountNumber.length >= 4) {
        getString(R.string.hP,
          accountNumber.substring(0, 4),
          accountNumber.substring(accountNumber.length - 2, accountNumber.length))
      } else {
        ""
      }

      dateView.text = formatter.formatDateLong(item.timestamp)
      timeView.text = formatter.formatHourMinute(item.timestamp)
    }

    private val MoneyTransfersHistoryItem.currencyCodeForFormatting: String
      get() {
        // Only the exact code "TRY" is rewritten; every other code passes through unchanged.
        var code = currency.currencyCode

        if (code == "TRY") {
          code = "TL"
        }

        return code
      }

    private fun getStringForStatus(status: TransferStatusEnum): Int {
      return when (status) {
        TransferStatusEnum.APPROVED -> R.string.hY
        TransferStatusEnum.DEMAND -> R.string.hZ
        TransferStatusEnum.PRE_DEMAND -> R.string.hZ
        TransferStatusEnum.DELETED -> R.string.hX
        TransferStatusEnum.PENDING -> R.string.ia
        else -> R.string.ib
      }
    }

    private fun getColorForStatus(context: Context, status: TransferStatusEnum): Int {
      // PRE_DEMAND has no branch here and takes the else colour, though its label matches DEMAND
      // and its icon matches PENDING.
      return when (status) {
        TransferStatusEnum.APPROVED -> ResourceUtils.getColor(context, R.attr.bB)
        TransferStatusEnum.DEMAND -> ResourceUtils.getColor(context, R.attr.bC)
        TransferStatusEnum.DELETED -> ResourceUtils.getColor(context, R.attr.bz)
        TransferStatusEnum.PENDING -> ResourceUtils.getColor(context, R.attr.bB)
        else -> ResourceUtils.getColor(context, R.attr.bA)
      }
    }

    private fun getIconForStatus(status: TransferStatusEnum): Int {
      return when (status) {
        TransferStatusEnum.PENDING -> R.drawable.I
        TransferStatusEnum.DELETED -> R.drawable.G
        TransferStatusEnum.DEMAND -> R.drawable.J
        TransferStatusEnum.PRE_DEMAND -> R.drawable.I
        else -> R.drawable.H
      }
    }

    private fun shouldShowCancelButton(status: TransferStatusEnum): Boolean {
      return status == TransferStatusEnum.DEMAND
    }
  }
}
