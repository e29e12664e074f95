/*
 * RecyclerView adapter that lists payment types and highlights one selected row. Each row shows
 * the formatted text and reports clicks with the item, its position and whether it was already
 * selected. Clicks do not move the highlight. The caller must call setSelectedPosition to move it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class PaymentTypeAdapter(list: List<PaymentType>) : RecyclerView.Adapter<PaymentTypeAdapter.PaymentTypeViewHolder>() {
    var payments = list
        private set
    /**
     * Starts at the first row. The value -1 means no selection and is skipped when notifying.
     */
    private var selectedPosition = 0
    private var onItemClick: (PaymentType, Int, Boolean) -> Unit = { _, _, _ -> }

    /**
     * Set this before holders are created, because each holder keeps the callback it was given at
     * creation.
     */
    fun setOnItemClick(l: (PaymentType, Int, Boolean) -> Unit) {
        onItemClick = l
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentTypeViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(AppResources.layout.item_ipo_payment_type, parent, false)

        return PaymentTypeViewHolder(view, onItemClick)
    }

    override fun onBindViewHolder(holder: PaymentTypeViewHolder, position: Int) {
        holder.bind(position, payments[position], selectedPosition)
    }

    override fun getItemCount(): Int = payments.size

    fun setSelectedPosition(position: Int) {
        // Both the old and new rows are rebound. For example, moving from 0 to 2 refreshes rows 0
        // and 2, and moving to -1 refreshes only the old row.
        val pos = selectedPosition
        selectedPosition = position
        if (pos != -1) {
            notifyItemChanged(pos)
        }

        if (position != -1) {
            notifyItemChanged(position)
        }
    }

    fun setItems(newList: List<PaymentType>) {
        payments = newList
        // Every row is rebound, and selectedPosition is left as it is.
        notifyDataSetChanged()
    }

    class PaymentTypeViewHolder(itemView: View, private val onClickListener: (PaymentType, Int, Boolean) -> Unit) : RecyclerView.ViewHolder(itemView) {
        private val textView: TextView = itemView.findViewById(AppResources.id.payment_type_text)

        fun bind(position: Int, item: PaymentType, selectedPosition: Int) {
            textView.text = paymentTypeString(textView.context, item)
            textView.isSelected = selectedPosition == position
            // The click reports the position and selected flag captured at the last bind.
            textView.setOnClickListener {
                onClickListener(item, position, selectedPosition == position)
            }
        }
    }
}
