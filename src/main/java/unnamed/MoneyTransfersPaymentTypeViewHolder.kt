/*
 * Row holder for one payment type. bind formats the code and name into the title. The text is bold
 * and the check icon is visible only when the row is selected. A click on the row hands its item
 * to the listener supplied by the adapter.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrInvisible

class MoneyTransfersPaymentTypeViewHolder(
    itemView: View,
    private val onSelectItemListener: (MoneyTransferPaymentType) -> Unit,
    private val context: Context
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Both views are looked up once per holder and reused on every bind.
     */
    private val titleView = itemView.findViewById<TextView>(R.id.view_bottom_sheet_payment_type_title)
    private val selectIconImageView = itemView.findViewById<ImageView>(R.id.view_bottom_sheet_payment_type_select_icon)

    fun bind(item: MoneyTransferPaymentType, selected: Boolean) {

        // The format string receives the code first and the name second.
        titleView.text =
            context
                .getString(
                    R.string.money_transfers_non_bank_payment_type_item,
                    item.code,
                    item.name
                )
        titleView.typeface =
            if (selected) Typeface.DEFAULT_BOLD
            else Typeface.DEFAULT
        selectIconImageView.setVisibleOrInvisible(selected)


        // The listener is replaced on every bind, so a recycled row reports the item it now shows
        // rather than an earlier one.
        itemView.setOnClickListener { onItemClicked(item) }
    }

    private fun onItemClicked(item: MoneyTransferPaymentType) {
        onSelectItemListener.invoke(item)
    }

}
