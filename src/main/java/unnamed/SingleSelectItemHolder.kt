/*
 * Row view for one selectable item. It shows the label, bolds it and shows the check icon only
 * when the item is selected, and it reports clicks on the bound item to the listener given by the
 * adapter.
 */
package unnamed

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrInvisible

class SingleSelectItemHolder(itemView: View,
                             private val onSelectItemListener: (OsmSingleSelectItem) -> Unit):
    RecyclerView.ViewHolder(itemView) {
    fun bind(item: OsmSingleSelectItem,
             isSelected: Boolean) {
        layerLabel.setText(item.label)
        layerLabel.setTypeface(if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
        selectIconImageView.setVisibleOrInvisible(isSelected)
        // The listener is set again on every bind, so a recycled row reports the item it now
        // shows.
        itemView.setOnClickListener({ onSelectItemListener.invoke(item) })
    }

    private val layerLabel: TextView
    private val selectIconImageView: ImageView

    init {
        layerLabel = itemView.findViewById(R.id.text_label)
        selectIconImageView = itemView.findViewById(R.id.iv_selected)
    }
}
