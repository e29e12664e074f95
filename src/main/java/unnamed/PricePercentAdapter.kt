/*
 * An adapter that inflates item_percent_price_aggregation for every view type and wraps it in a
 * PricePercentHolder with the percentage chart on. viewType is ignored.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenvetro.dxmarket.client.ui.aggregation.price.PriceAggregationItem

class PricePercentAdapter(context: Context) : BaseListAdapter<PriceAggregationItem>(context) {
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): BaseItemHolder<in PriceAggregationItem> {
        return createPercentHolder(group, viewType)
    }

    /**
     * The return type is narrower than the `in`-projected type that onCreateViewHolder needs, so
     * the result can be returned directly.
     */
    fun createPercentHolder(parent: ViewGroup, viewType: Int): BaseItemHolder<PriceAggregationItem> {
        val view = inflater.inflate(R.layout.item_percent_price_aggregation, parent, false)
        return PricePercentHolder(view)
    }
}
