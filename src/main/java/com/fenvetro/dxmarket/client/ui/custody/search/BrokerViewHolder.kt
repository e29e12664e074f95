package com.fenvetro.dxmarket.client.ui.custody.search

import android.view.View
import android.widget.TextView
import com.fenvetro.dxmarket.client.ui.misc.SpannableBuilder
import com.fenvetro.dxmarket.client.ui.search.SearchItem
import com.fenvetro.dxmarket.client.util.ResourceUtils
import unnamed.AppResources
import unnamed.BaseItemHolder
import java.util.Locale

/**
 * Binds one search row: a recent-query suggestion as plain text, or a broker whose summary
 * highlights the current query.
 */
class BrokerViewHolder(itemView: View,
                       private val onBrokerSelected: (BrokerWrapper) -> Unit,
                       private val onSuggestionSelected: (String) -> Unit)
    : BaseItemHolder<SearchItem>(itemView) {

    private val titleView: TextView = itemView.findRequiredView(AppResources.id.title)

    override fun bind(item: SearchItem, position: Int) {
        if (item.isSuggestion) {
            titleView.text = item.text
            // Suggestion rows are expected to carry text; a null text fails on click.
            itemView.setOnClickListener { onSuggestionSelected(item.text!!) }
        } else {
            val wrapped = item.payload as BrokerWrapper
            val color = ResourceUtils.resolveColor(context, AppResources.attr.search_highlight_color)
            // Matching uses a Turkish locale, which affects case folding of dotted and dotless i.
            val summary = SpannableBuilder.factory
                    .create(wrapped.summary, Locale("tr"))
                    .setColor(wrapped.query, color)
                    .spannable

            titleView.text = summary

            itemView.setOnClickListener { onBrokerSelected(wrapped) }
        }
    }
}
