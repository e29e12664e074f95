package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

class IpoOrderAdapter(
    list: List<OrderModel> // An initial list of items.
) : RecyclerView.Adapter<IpoOrderAdapter.OrderItemHolder>() { // Extend the RecyclerView.Adapter class with our custom holder.

    //Determine the list of items that the adapter has
    private var items: List<OrderModel> = list

    //Provide a listener for being able to respond when a list item is clicked. Initialize with a no-op block.
    var onItemClickListener: (item: OrderModel, position: Int) -> Unit = { _, _ -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderItemHolder {
        //Inflate a new view from the layout for the item view, then pass the newly created view to the view holder.
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_ipo_order, parent, false)
        // The listener is captured when the holder is created, so assigning onItemClickListener
        // later only reaches holders inflated after that point.
        return OrderItemHolder(view, onItemClickListener)
    }

    //Called by the LayoutManager when it wants to populate the view with an item.
    //Tell the view holder to update its view to display the correct values of the item at the passed position.
    override fun onBindViewHolder(holder: OrderItemHolder, position: Int) {
        // Throws IndexOutOfBounds if the position is past the end of items, so items must only
        // change through setItems.
        holder.bind(position, items[position])
    }

    override fun getItemCount(): Int = items.size

    //Replace the existing list of items and trigger the adapter to reload.
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newList: List<OrderModel>) {
        items = newList
        // Every visible row is rebound, because the new list may differ in both length and order.
        notifyDataSetChanged()
    }

    //Provide an implementation of the ViewHolder that holds the view for each list item. Taking in the inflated view and the onClickListener that will be invoked when a list item is clicked.
    class OrderItemHolder(
        itemView: View,
        private val onItemClick: ((item: OrderModel, position: Int) -> Unit)?
    ) : RecyclerView.ViewHolder(itemView) {
        //Hold on to references to each subview that we'll be updating to show item data.
        private val indexText: AppCompatTextView = itemView.findViewById(R.id.itemIpoOrderIdx)
        private val titleText: AppCompatTextView = itemView.findViewById(R.id.itemIpoOrderTitle)
        private val subtitleText: AppCompatTextView = itemView.findViewById(R.id.itemIpoOrderSubtitle)
        private val detailText: AppCompatTextView = itemView.findViewById(R.id.itemIpoOrderDetail)
        private val actionButton: AppCompatImageButton = itemView.findViewById(R.id.itemIpoOrderEdit)

        //Define a method that the adapter can use to bind item data to the view.
        fun bind(index: Int, item: OrderModel) {
            // Positions are zero-based while the shown index is one-based, so position 0 displays
            // "1".
            indexText.text = (index + 1).toString()
            titleText.text = item.title
            subtitleText.text = item.subtitle
            detailText.text = item.detail

            //If the onItemClick function isn't null, then show the edit button and add a listener to it.
            //If the onItemClick function is null, then make the edit button invisible and do not attach a listener to it.
            if (onItemClick == null) {
                // INVISIBLE rather than GONE keeps the row layout the same width whether or not
                // the button shows.
                actionButton.visibility = View.INVISIBLE
            } else {
                actionButton.visibility = View.VISIBLE
                // The click reports the index captured at bind time; after setItems a holder is
                // rebound, so the pair stays in step with the current list.
                actionButton.setOnClickListener { onItemClick.invoke(item, index) }
            }
        }
    }
}
