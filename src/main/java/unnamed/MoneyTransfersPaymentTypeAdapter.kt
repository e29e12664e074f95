/*
 * RecyclerView adapter for the payment type list. Each row inflates the item layout into a
 * MoneyTransfersPaymentTypeViewHolder that shares the adapter's click listener. When binding, a
 * row is marked selected if its item equals selectedItem. Nothing in the adapter changes the list
 * or the selection after construction, so a different selection needs a new adapter.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class MoneyTransfersPaymentTypeAdapter(
    private val context: Context,
    private var itemList: List<MoneyTransferPaymentType>,
    private val selectedItem: MoneyTransferPaymentType?,
    private val onSelectItemListener: (MoneyTransferPaymentType) -> Unit
) : RecyclerView.Adapter<MoneyTransfersPaymentTypeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        createItemViewHolder(parent, viewType)

    override fun onBindViewHolder(viewHolder: MoneyTransfersPaymentTypeViewHolder, position: Int) {
        bindItemViewHolder(viewHolder, position)
    }

    override fun getItemCount() = itemList.size

    private fun createItemViewHolder(parent: ViewGroup, viewType: Int): MoneyTransfersPaymentTypeViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself. The parent is still
        // passed so the row's layout params are built for it.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_bottom_sheet_payment_type_item, parent, false)
        return MoneyTransfersPaymentTypeViewHolder(
            view,
            onSelectItemListener,
            context
        )
    }

    private fun bindItemViewHolder(viewHolder: MoneyTransfersPaymentTypeViewHolder, position: Int) {
        // Selection is decided with equals. If selectedItem is null, no row is marked. If two list
        // items both equal selectedItem, both are marked.
        viewHolder.bind(itemList[position], itemList[position] == selectedItem)
    }

}
