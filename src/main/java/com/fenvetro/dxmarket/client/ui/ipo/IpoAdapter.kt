/*
 * Shows IPO instruments as list rows with at most one highlighted row. The adapter keeps the
 * selected instrument itself, and each bind compares the row's instrument with it and passes the
 * result to the holder. The holder shows or hides the stroke and icon, sets the title and formats
 * the deadline with the shared dateFormat. Row clicks only reach the callback given at
 * construction, so the highlight changes only when setSelectedItem is called.
 */
package com.fenvetro.dxmarket.client.ui.ipo

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrGone
import java.util.Calendar
import unnamed.BaseItemHolder
import unnamed.BaseListAdapter
import unnamed.Instrument2
import unnamed.IPOInstrumentDataTO
import unnamed.R

class IpoAdapter(
    context: Context,
    private val onClickItem: (IPOInstrumentDataTO) -> Unit
) : BaseListAdapter<IPOInstrumentDataTO>(context) {

    /**
     * Matched by equality against each row's instrument to decide which row is highlighted.
     */
    private var selectedItem: Instrument2? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemHolder<IPOInstrumentDataTO> {
        val itemView = inflater.inflate(R.layout.item_ipo, parent, false)
        return IpoItemViewHolder(
            itemView = itemView,
            onClickItem = onClickItem
        )
    }

    /**
     * Indexes are found before and after the swap, so only the rows that lose and gain the
     * highlight are redrawn. An index of -1 means that instrument is not in the current data, and
     * it is skipped. Reselecting the same instrument redraws that row twice.
     */
    fun setSelectedItem(instrument: Instrument2?) {
        val oldIndex = data.items.indexOfFirst { it.instrument == selectedItem }
        selectedItem = instrument
        val newIndex = data.items.indexOfFirst { it.instrument == selectedItem }

        if (oldIndex != -1) {
            notifyItemChanged(oldIndex)
        }

        if (newIndex != -1) {
            notifyItemChanged(newIndex)
        }
    }

    override fun onBindViewHolder(holder: BaseItemHolder<in IPOInstrumentDataTO>, position: Int) {
        val item = getItem(position)
        (holder as IpoItemViewHolder).bind(item, position, item.instrument == selectedItem)
    }

    class IpoItemViewHolder(
        itemView: View,
        private val onClickItem: (IPOInstrumentDataTO) -> Unit
    ) : BaseItemHolder<IPOInstrumentDataTO>(itemView) {

        private val titleText = itemView.findViewById<TextView>(R.id.title)
        private val dateText = itemView.findViewById<TextView>(R.id.deadline_date)
        private val selectStrokeView = itemView.findViewById<View>(R.id.select_stroke)
        private val selectIconView = itemView.findViewById<View>(R.id.ic_selected)

        fun bind(item: IPOInstrumentDataTO, position: Int, selected: Boolean) {
            // The listener is replaced on every bind because a recycled view may now show another
            // item.
            itemView.setOnClickListener {
                onClickItem(item)
            }

            selectStrokeView.setVisibleOrGone(selected)
            selectIconView.setVisibleOrGone(selected)

            titleText.text = item.instrument.descriptionString

            // The deadline is read as epoch milliseconds and shown in the device's default time
            // zone.
            val date = Calendar.getInstance().apply {
                timeInMillis = item.deadlineTimestamp
            }
            dateText.text = dateFormat.format(date.time)
        }

        override fun bind(item: IPOInstrumentDataTO, position: Int) {}
    }
}
