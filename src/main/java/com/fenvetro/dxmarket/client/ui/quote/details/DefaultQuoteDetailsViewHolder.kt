/*
 * Binds the abstract views of QuoteDetailsViewHolder to concrete views, looked up by id in the
 * root view when the holder is constructed. Five views are required, and each fails with a
 * RuntimeException if it is missing or has the wrong type. The two highlight views may be absent
 * and then stay null, which bindQuote handles with safe calls.
 */
package com.fenvetro.dxmarket.client.ui.quote.details

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import unnamed.R

open class DefaultQuoteDetailsViewHolder(rootView: View, lifecycleOwner: LifecycleOwner) : QuoteDetailsViewHolder(rootView, lifecycleOwner) {

    override val nameText: TextView = rootView.requireTypedView(R.id.nameText)
    override val priceText: TextView = rootView.requireTypedView(R.id.priceText)
    override val timeText: TextView = rootView.requireTypedView(R.id.timeText)
    override val changeText: TextView = rootView.requireTypedView(R.id.changeText)
    override val iconView: ImageView = rootView.requireTypedView(R.id.iconView)
    /**
     * A layout without this id gives null here instead of an exception.
     */
    override val topHighlight: View? = rootView.findTypedView(R.id.topHighlight)
    override val bottomHighlight: View? = rootView.findTypedView(R.id.bottomHighlight)

}

// Looks up a view that must exist and have the expected type.
private inline fun <reified T : View> View.requireTypedView(id: Int): T {
    val target: View? = findViewById(id)
    // The `is T` branch is tested first and a null target fails it, so a missing view falls
    // through to the null branch.
    return when (target) {
        is T -> target
        // The message carries the resource name of the id, so the missing view can be found in the
        // layout.
        null -> throw RuntimeException("View not found! " + context.resources.getResourceName(id))
        else -> throw RuntimeException("Wrong id. Found: " + target.javaClass.canonicalName)
    }
}

// Looks up an optional view; a view of another type is still an error.
private inline fun <reified T : View> View.findTypedView(id: Int): T? {
    // A null from findViewById means the id is absent from this layout.
    val target: View? = findViewById(id)
    return when (target) {
        is T -> target
        null -> null
        else -> throw RuntimeException("Wrong id. Found: " + target.javaClass.canonicalName)
    }
}
