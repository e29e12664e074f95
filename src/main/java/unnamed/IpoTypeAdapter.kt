/*
 * Lists bid types as selectable rows and highlights one of them. The current selection is kept
 * inside the adapter. When it changes, only the rows of the old and the new selection are redrawn,
 * not the whole list. Each holder is bound with the item, its position and a selected flag, and it
 * sends row taps straight to the click callback.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrGone

class IpoTypeAdapter(
    context: Context,
    private val onClickItem: (item: IPOBidTypeEnum) -> Unit
) : BaseListAdapter<IPOBidTypeEnum>(context) {

    private var selectedBidType: IPOBidTypeEnum? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemHolder<IPOBidTypeEnum> =
        IpoTypeHolder(inflater.inflate(R.layout.item_ipo_type, parent, false), onClickItem)

    /**
     * The cast holds because onCreateViewHolder only creates IpoTypeHolder instances.
     */
    override fun onBindViewHolder(holder: BaseItemHolder<in IPOBidTypeEnum>, position: Int) {
        (holder as IpoTypeHolder).bind(getItem(position), position, getItem(position) == selectedBidType)
    }

    fun setSelectedBidType(type: IPOBidTypeEnum?) {
        // The old index has to be found before the field is overwritten, or the previously
        // highlighted row could not be cleared. Example: items [WITH_LOT, WITH_AMOUNT] with
        // WITH_LOT selected, then set to WITH_AMOUNT: old is 0, new is 1, and both rows redraw.
        // Passing null redraws only the old row. A type that is not in the list gives -1 and is
        // skipped.
        val oldSelectedItemIndex = listDataContainer.itemList.indexOfFirst { it == selectedBidType }
        selectedBidType = type
        val newSelectedItemIndex = listDataContainer.itemList.indexOfFirst { it == selectedBidType }
        if (oldSelectedItemIndex != -1) {
            notifyItemChanged(oldSelectedItemIndex)
        }
        if (newSelectedItemIndex != -1) {
            notifyItemChanged(newSelectedItemIndex)
        }
    }

    class IpoTypeHolder(
        itemView: View,
        private val onClickItem: (item: IPOBidTypeEnum) -> Unit
    ) : BaseItemHolder<IPOBidTypeEnum>(itemView) {

        private val titleText: TextView = itemView.findViewById(R.id.itemListTitle)
        private val selectStrokeView: View = itemView.findViewById(R.id.itemListSelectStroke)
        private val selectIconView: View = itemView.findViewById(R.id.itemListSelectIcon)

        /**
         * Left empty on purpose; the adapter calls the three-argument overload instead.
         */
        override fun bind(item: IPOBidTypeEnum, position: Int) {}

        fun bind(item: IPOBidTypeEnum, position: Int, selected: Boolean) {
            // The listener is set again on each bind, so a recycled holder reports the item it
            // currently shows.
            itemView.setOnClickListener { onClickItem(item) }
            selectStrokeView.setVisibleOrGone(selected)
            selectIconView.setVisibleOrGone(selected)

            titleText.text = getTypeName(item)
        }

        private fun getTypeName(type: IPOBidTypeEnum): String {
            return when (type) {
                IPOBidTypeEnum.WITH_LOT -> context.getString(R.string.ipo_type_with_lot)
                IPOBidTypeEnum.WITH_AMOUNT -> context.getString(R.string.ipo_type_with_amount)
                IPOBidTypeEnum.WITH_FIXED_PRICE -> context.getString(R.string.ipo_type_with_fixed_price)
                IPOBidTypeEnum.MULTIPLE_PRICE -> context.getString(R.string.ipo_type_multiple_price)
                else -> "UNDEFINED BID TYPE"
            }
        }
    }
}
