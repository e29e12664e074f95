/*
 * Provides typed view lookup helpers and the holder for one news list cell. The holder resolves
 * the title, preview and date views as required and up to three instrument labels as optional when
 * it is constructed. bind then fills them from a NewsItem, hides an empty preview and unused
 * instrument labels, and forwards a tap on the cell to the click listener.
 */
package com.fenvetro.dxmarket.client.ui.news

import android.view.View
import android.widget.TextView
import unnamed.AppResources
import unnamed.BaseItemHolder
import unnamed.FormattingApi
import unnamed.Instrument2
import unnamed.NewsItem

/**
 * Finds a view by id, failing with a descriptive message when it is missing or of the wrong type.
 */
internal inline fun <reified T : View> View.findRequiredView(id: Int): T {
    // The reified type check makes a found view of another class fall through to the wrong-type
    // error instead of a cast failure.
    val target: View? = findViewById(id)
    if (target is T) {
        return target
    }
    if (target == null) {
        // The message names the missing id's resource, for example its package, type and entry
        // name.
        throw RuntimeException("View not found! " + context.resources.getResourceName(id))
    }
    throw RuntimeException("Wrong id. Found: " + target.javaClass.canonicalName)
}

/**
 * Finds an optional view by id, failing only when a view of the wrong type is found.
 */
internal inline fun <reified T : View> View.findOptionalView(id: Int): T? {
    // A missing view is allowed here and yields null; only a view of the wrong class is an error.
    val target: View = findViewById(id) ?: return null
    if (target is T) {
        return target
    }
    throw RuntimeException("Wrong id. Found: " + target.javaClass.canonicalName)
}

/**
 * View holder for a news list cell.
 */
open class NewsItemViewHolder(
        itemView: View,
        private val valuesFormatter: FormattingApi,
        private val clickListener: NewsItemClickListener
) : BaseItemHolder<NewsItem>(itemView) {

    private val titleView: TextView = itemView.findRequiredView(AppResources.id.newsTitle)
    private val previewView: TextView = itemView.findRequiredView(AppResources.id.newsPreview)
    private val dateView: TextView = itemView.findRequiredView(AppResources.id.newsDate)
    /**
     * Always three slots, one per instrument label id; a slot is null when the layout has no such
     * view, and every write to it uses safe calls.
     */
    private val instrumentViews: List<TextView?>

    init {
        instrumentViews = listOf(
                itemView.findOptionalView<TextView>(AppResources.id.newsInstrument1),
                itemView.findOptionalView<TextView>(AppResources.id.newsInstrument2),
                itemView.findOptionalView<TextView>(AppResources.id.newsInstrument3)
        )
    }

    override fun bind(item: NewsItem, position: Int) {
        titleView.text = item.title
        if (item.preview.isEmpty()) {
            previewView.visibility = View.GONE
        } else {
            previewView.visibility = View.VISIBLE
            previewView.text = item.preview
        }
        dateView.text = valuesFormatter.formatDateOrTime(item.timestamp)
        // The listener is set again on each bind so a recycled cell reports the item it currently
        // shows.
        itemView.setOnClickListener { clickListener.onItemClicked(item) }

        // Slots map to the first three instruments: with two instruments, slots 0 and 1 are shown
        // and slot 2 is hidden; instruments past the third are not shown. Each shown instrument
        // must be an Instrument2 for the cast.
        for (i in 0 until 3) {
            if (item.instruments.size > i) {
                instrumentViews[i]?.visibility = View.VISIBLE
                instrumentViews[i]?.text = valuesFormatter.getFormattedSymbol(item.instruments[i] as Instrument2)
            } else {
                instrumentViews[i]?.visibility = View.GONE
            }
        }
    }
}
