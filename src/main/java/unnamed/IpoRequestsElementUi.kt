/*
 * Binds the IPO order list to a RecyclerView: the view model's orders LiveData feeds a small
 * adapter, and the adapter replaces its rows on each emission. A row's button does not cancel
 * directly. It sends a CancelOrderRequest through the app navigator. The model is subscribed while
 * the screen is started and unsubscribed when it stops.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.mobtr.api.DecimalValue

/**
 * The IPO screen's request list tab: the user's IPO orders; a row's button asks to cancel it.
 */
class IpoRequestsElementUi(
    rootView: View,
    lifecycleOwner: LifecycleOwner
) : BaseViewHolder<IpoOrdersViewModel>(rootView, lifecycleOwner) {

    private val list: RecyclerView = rootView.findViewById(R.id.request_list_container)
    /**
     * Cancelling goes through navigation, so whatever handles CancelOrderRequest decides what
     * follows; the view model's cancelOrder is not called here.
     */
    private val adapter = RequestAdapter { application.navigator.navigate(CancelOrderRequest(it)) }

    override fun onViewCreated() {
        super.onViewCreated()
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        // Tied to the lifecycle owner, so updates stop with it, and each emission replaces the
        // whole list.
        model.orders.observe(lifecycleOwner, Observer { adapter.setItems(it) })
    }

    override fun onStart() = model.subscribe()

    override fun onStop() = model.unsubscribe()

    private class RequestAdapter(private val onCancel: (IpoOrderTo) -> Unit) :
        RecyclerView.Adapter<RequestAdapter.Holder>() {
        private var items: List<IpoOrderTo> = emptyList()

        fun setItems(newList: List<IpoOrderTo>) {
            items = newList
            // Rebinds every row, since there is no diffing between the old and new lists.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_ipo_order, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) = holder.bind(position, items[position])

        override fun getItemCount() = items.size

        inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val indexText: AppCompatTextView = itemView.findViewById(R.id.itemIpoOrderIdx)
            private val titleText: AppCompatTextView = itemView.findViewById(R.id.itemIpoOrderTitle)
            private val subtitleText: AppCompatTextView = itemView.findViewById(R.id.itemIpoOrderSubtitle)
            private val detailText: AppCompatTextView = itemView.findViewById(R.id.itemIpoOrderDetail)
            private val cancelButton: AppCompatImageButton = itemView.findViewById(R.id.itemIpoOrderEdit)

            fun bind(index: Int, order: IpoOrderTo) {
                // The shown index is one-based, so position 0 shows 1.
                indexText.text = (index + 1).toString()
                titleText.text = order.instrument.instrument.symbol
                subtitleText.text = paymentTypeString(itemView.context, order.paymentType)
                // Size, then price converted to a double, e.g. "10 x 2.5".
                detailText.text = "${order.size} x ${DecimalValue.toDouble(order.price)}"
                // The listener is replaced on every bind, so a recycled row cancels the order it
                // currently shows.
                cancelButton.setOnClickListener { onCancel(order) }
            }
        }
    }
}
