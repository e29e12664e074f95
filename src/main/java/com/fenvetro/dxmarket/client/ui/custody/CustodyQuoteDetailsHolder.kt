/*
 * Adapts the custody row layout to QuoteDetailsViewHolder by supplying, through overridden
 * properties, the text and icon views that the base class fills. Every required view is looked up
 * at construction, and each throws a RuntimeException if it is missing or of another type. The
 * bottom highlight is optional, and the top highlight is always null. Field names differ from
 * their roles: subtitleView holds custody_price as priceText, and amountView holds custody_time as
 * timeText.
 */
package com.fenvetro.dxmarket.client.ui.custody

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.ui.quote.details.QuoteDetailsViewHolder
import unnamed.R

class CustodyQuoteDetailsHolder(rootView: View, lifecycleOwner: LifecycleOwner): QuoteDetailsViewHolder(rootView, lifecycleOwner) {

    /**
     * These initializers run in declaration order, so the first missing or mistyped id stops
     * construction before later lookups.
     */
    private val titleView: TextView = when (val target = rootView.findViewById<View>(R.id.custody_name)) {
        is TextView -> target
        null -> throw RuntimeException("View not found! " + rootView.context.resources.getResourceName(R.id.custody_name))
        else -> throw RuntimeException("Wrong id. Found: ${target.javaClass.canonicalName}")
    }

    override val nameText: TextView get() = titleView

    private val subtitleView: TextView = when (val target = rootView.findViewById<View>(R.id.custody_price)) {
        is TextView -> target
        null -> throw RuntimeException("View not found! " + rootView.context.resources.getResourceName(R.id.custody_price))
        else -> throw RuntimeException("Wrong id. Found: ${target.javaClass.canonicalName}")
    }

    override val priceText: TextView get() = subtitleView

    /**
     * Bound to custody_time and served as timeText.
     */
    private val amountView: TextView = when (val target = rootView.findViewById<View>(R.id.custody_time)) {
        is TextView -> target
        null -> throw RuntimeException("View not found! " + rootView.context.resources.getResourceName(R.id.custody_time))
        else -> throw RuntimeException("Wrong id. Found: ${target.javaClass.canonicalName}")
    }

    override val timeText: TextView get() = amountView

    private val changeView: TextView = when (val target = rootView.findViewById<View>(R.id.custody_change)) {
        is TextView -> target
        null -> throw RuntimeException("View not found! " + rootView.context.resources.getResourceName(R.id.custody_change))
        else -> throw RuntimeException("Wrong id. Found: ${target.javaClass.canonicalName}")
    }

    override val changeText: TextView get() = changeView

    override val iconView: ImageView = when (val target = rootView.findViewById<View>(R.id.custody_icon)) {
        is ImageView -> target
        null -> throw RuntimeException("View not found! " + rootView.context.resources.getResourceName(R.id.custody_icon))
        else -> throw RuntimeException("Wrong id. Found: ${target.javaClass.canonicalName}")
    }

    /**
     * Typed Nothing?, so it can only be null, which makes topHighlight always null.
     */
    protected val placeholderView: Nothing? = null

    /**
     * Looked up without a check, so layouts lacking custody_bottom_highlight report no bottom
     * highlight.
     */
    private val footerView = rootView.findViewById<View>(R.id.custody_bottom_highlight)

    override val topHighlight: View? get() = placeholderView

    override val bottomHighlight: View? get() = footerView
}
