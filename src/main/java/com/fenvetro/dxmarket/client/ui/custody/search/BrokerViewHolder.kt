/*
 * Draws one search row. A recent query shows its plain text. A broker shows its summary with the
 * query text coloured by the search highlight colour. A click hands the query text or the wrapped
 * broker to the callback that the adapter supplied.
 */
package com.fenvetro.dxmarket.client.ui.custody.search

import android.view.View
import android.widget.TextView
import com.fenvetro.dxmarket.client.ui.misc.SpannableBuilder
import com.fenvetro.dxmarket.client.ui.search.SearchEntry
import com.fenvetro.dxmarket.client.util.ResourceUtils
import unnamed.AppResources
import unnamed.BaseItemHolder
import java.util.Locale

class BrokerViewHolder(itemView: View,
                       private val onBrokerSelected: (BrokerWrapper) -> Unit,
                       private val onSuggestionSelected: (String) -> Unit)
    : BaseItemHolder<SearchEntry>(itemView) {

    private val titleView: TextView = itemView.findRequiredView(AppResources.id.title)

    override fun bind(item: SearchEntry, position: Int) {
        if (item.isRecentQuery) {
            titleView.text = item.name
            // Recent-query entries must carry a name, because the !! throws on click otherwise.
            itemView.setOnClickListener { onSuggestionSelected(item.name!!) }
        } else {
            // Any entry that is not a recent query must hold a BrokerWrapper, or this cast throws.
            val wrapped = item.item as BrokerWrapper
            val color = ResourceUtils.resolveColor(context, AppResources.attr.search_highlight_color)
            val summary = SpannableBuilder
                    .create(wrapped.summary, Locale("tr"))
                    .setColor(wrapped.query, color)
                    .spannableRes

            titleView.text = summary

            itemView.setOnClickListener { onBrokerSelected(wrapped) }
        }
    }
}
