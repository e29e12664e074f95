/*
 * An adapter that inflates item_row_price_aggregation for every view type into a PriceRowHolder.
 * It has the same structure as PricePercentAdapter but uses the row layout and holder.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenvetro.dxmarket.client.ui.aggregation.price.PriceAggregationItem

class PriceRowAdapter(context: Context) : BaseListAdapter<PriceAggregationItem>(context) {
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): BaseItemHolder<in PriceAggregationItem> {
        return createPriceRowHolder(group, viewType)
    }

    fun createPriceRowHolder(parent: ViewGroup, viewType: Int): PriceRowHolder {
        val view = inflater.inflate(R.layout.item_row_price_aggregation, parent, false)
        return PriceRowHolder(view)
    }
}
