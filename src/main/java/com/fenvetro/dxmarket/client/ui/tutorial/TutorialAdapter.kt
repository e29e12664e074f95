/*
 * Supplies the tutorial pages as RecyclerView items, one page per TutorialItem from a fixed list.
 * Each page inflates tutorial_item, and its holder looks up the image, title and description views
 * once, failing fast if the layout lacks any of them. bind fills those views for one item. The
 * description is loaded with its styling kept, and every bold or italic run is enlarged.
 */
package com.fenvetro.dxmarket.client.ui.tutorial

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

class TutorialAdapter(private val tutorialItemList: List<TutorialItem>) :
    RecyclerView.Adapter<TutorialAdapter.TutorialViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TutorialViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return TutorialViewHolder(view)
    }

    override fun onBindViewHolder(holder: TutorialViewHolder, position: Int) {
        holder.bind(tutorialItemList[position])
    }

    override fun getItemCount() = tutorialItemList.size

    /**
     * This is initialised in the constructor, so it is set before RecyclerView can call
     * onCreateViewHolder, even though it is declared after it.
     */
    private val layoutId = R.layout.tutorial_item

    class TutorialViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The lookup runs when the holder is created, so a layout missing one of these ids throws
         * right away rather than at bind time.
         */
        private val imageView: ImageView = itemView.findTypedView(R.id.imageView)
        private val titleView: TextView = itemView.findTypedView(R.id.titleView)
        private val descriptionTextView: TextView = itemView.findTypedView(R.id.descriptionView)

        fun bind(item: TutorialItem) {
            imageView.setImageResource(item.imageRes)
            titleView.setText(item.titleRes)
            descriptionTextView.text = buildDescription(item.descriptionRes, descriptionTextView.context)
        }

        // Enlarges every bold/italic part of the description text.
        private fun buildDescription(@StringRes stringId: Int, context: Context): Spannable {
            // getText keeps the resource's style markup as StyleSpans, which getString would drop,
            // and the loop below depends on those spans.
            val text: Spannable = SpannableString.valueOf(context.getText(stringId))
            // Each StyleSpan gets a RelativeSizeSpan of 1.2 over the same range, so bold text in a
            // 16sp view draws at 19.2sp. A description with no styled runs comes back unchanged.
            text.getSpans(0, text.length, StyleSpan::class.java)
                .forEach { span ->
                    val start = text.getSpanStart(span)
                    val end = text.getSpanEnd(span)
                    text.setSpan(RelativeSizeSpan(1.2f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            return text
        }

    }
}

// Finds a child view of the expected type, failing with a descriptive message otherwise.
private inline fun <reified T : View> View.findTypedView(id: Int): T {
    // findViewById gives null for an absent id, and null fails the is T check, so a missing view
    // and a view of the wrong type reach separate messages below.
    val target = findViewById<View>(id)
    if (target is T) {
        return target
    }
    if (target == null) {
        throw RuntimeException("View not found! " + context.resources.getResourceName(id))
    }
    throw RuntimeException("Wrong id. Found: " + target.javaClass.canonicalName)
}
