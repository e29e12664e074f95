/*
 * Renders one comment row. bind fills in the author, text, date, a platform badge, a background
 * and padding that depend on whether the comment is your own, and a horizontal strip of attachment
 * previews. Full image URLs go into imageUrls, and the strip's adapter gets the preview URLs in
 * the same order, so one tapped position indexes both lists. The holder is its own strip listener:
 * onImageClick passes the URLs and the position to the image viewer model, then tells the comments
 * model. Each view is looked up once, when the holder is built, and a layout mismatch fails at
 * once.
 */
package com.fenvetro.dxmarket.client.ui.comments.list

import android.text.util.Linkify
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenvetro.dxmarket.client.ui.comments.CommentBackgroundDrawable
import com.fenvetro.dxmarket.client.ui.comments.CommentsTabViewModel
import com.fenvetro.dxmarket.client.ui.comments.image.viewer.ImageViewerPagerViewModel
import com.fenvetro.dxmarket.client.ui.web.HttpLinkMovementMethod
import com.fenvetro.dxmarket.client.util.ResourceUtils
import com.fenvetro.dxmarket.client.util.extensions.setPaddingLeft
import com.fenvetro.dxmarket.client.util.extensions.setPaddingRight
import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrGone

import unnamed.AppResources
import unnamed.BaseItemHolder
import unnamed.Comment
import unnamed.CommentAttachment
import unnamed.FormattingApi
import unnamed.IpoListContainer
import unnamed.PlatformType
import unnamed.toDpSize
import unnamed.toPxInt

// Finds a child view and fails with a descriptive message when it is missing or of another type.
private inline fun <reified T : View> View.requireView(id: Int): T {
    val target = findViewById<View>(id)
    // The is T check works because T is reified; a null lookup fails it too and falls through to
    // the not-found branch.
    if (target is T) {
        return target
    }
    if (target == null) {
        throw RuntimeException("View not found! " + context.resources.getResourceName(id))
    }
    throw RuntimeException("Wrong id. Found: " + target.javaClass.canonicalName)
}

class CommentViewHolder(itemView: View, private val formatter: FormattingApi, private val model: CommentsTabViewModel) :
    BaseItemHolder<Comment>(itemView), ImageClickListener {

    private val titleView: TextView = itemView.requireView(AppResources.id.commentAuthor)
    private val textView: TextView = itemView.requireView<TextView>(AppResources.id.commentText).apply {
        // Link taps in the comment text go to model.handleUrlClick through this movement method;
        // the link spans themselves are added in bind.
        movementMethod = HttpLinkMovementMethod(model::handleUrlClick)
    }
    private val dateView: TextView = itemView.requireView(AppResources.id.commentDate)
    private val statusView: TextView = itemView.requireView(AppResources.id.commentPlatform)

    /**
     * Both backgrounds are built once per holder and swapped in bind, so rebinding creates no new
     * drawables.
     */
    private val ownCommentBackground =
        CommentBackgroundDrawable(context, true, ResourceUtils.getAttrColor(context, AppResources.attr.ownCommentBackground))
    private val otherCommentBackground =
        CommentBackgroundDrawable(context, false, ResourceUtils.getAttrColor(context, AppResources.attr.otherCommentBackground))

    /**
     * Full-size URLs for the bound comment, in the same order as the previews in imageAdapter;
     * read by onImageClick.
     */
    private var imageUrls: List<String>? = null
    private val imageAdapter = ImageAttachmentsAdapter(context, this)
    private val attachmentsView: RecyclerView = itemView.requireView<RecyclerView>(AppResources.id.commentAttachments).apply {
        layoutManager = object : LinearLayoutManager(context, HORIZONTAL, false) {
            // No predictive item animations for this strip; its adapter only reports whole-data changes.
            override fun supportsPredictiveItemAnimations(): Boolean {
                return false
            }
        }
        adapter = imageAdapter
    }

    override fun bind(item: Comment, position: Int) {
        titleView.text = if (item.isOwn) getString(AppResources.string.ownCommentTitle) else item.username
        textView.text = item.comment
        // Linkify runs after each text assignment because setting the text replaces any earlier
        // spans; only web URLs become links.
        Linkify.addLinks(textView, Linkify.WEB_URLS)
        dateView.text = formatter.formatDateOrTime(item.time)

        if (item.platformType == PlatformType.LIVE) {
            statusView.setVisibleOrGone(true)
            statusView.setBackgroundColor(ResourceUtils.getAttrColor(context, AppResources.attr.liveBadgeBackground))
            statusView.setTextColor(ResourceUtils.getAttrColor(context, AppResources.attr.liveBadgeText))
            statusView.text = getString(AppResources.string.liveBadgeLabel)
        } else if (item.platformType == PlatformType.DEMO) {
            statusView.setVisibleOrGone(true)
            statusView.setBackgroundColor(ResourceUtils.getAttrColor(context, AppResources.attr.demoBadgeBackground))
            statusView.setTextColor(ResourceUtils.getAttrColor(context, AppResources.attr.demoBadgeText))
            statusView.text = getString(AppResources.string.demoBadgeLabel)
        } else {
            // Platform types other than LIVE and DEMO show no badge.
            statusView.setVisibleOrGone(false)
        }

        // Own comments get 8dp left and 16dp right padding, and other comments get the reverse.
        if (item.isOwn) {
            itemView.background = ownCommentBackground
            itemView.setPaddingLeft(8.toDpSize().toPxInt(context))
            itemView.setPaddingRight(16.toDpSize().toPxInt(context))
        } else {
            itemView.background = otherCommentBackground
            itemView.setPaddingLeft(16.toDpSize().toPxInt(context))
            itemView.setPaddingRight(8.toDpSize().toPxInt(context))
        }

        if (item.attachments.size > 0) {
            // Every attachment must be a CommentAttachment, or this cast throws.
            val attachments = item.attachments.map { it as CommentAttachment }
            imageUrls = attachments.map { it.imageUrl }
            imageAdapter.data = IpoListContainer(attachments.map { it.previewImageUrl })
            // The strip is fully refreshed because a reused holder replaces the previous comment's
            // whole list.
            imageAdapter.notifyDataSetChanged()
            attachmentsView.visibility = View.VISIBLE
        } else {
            attachmentsView.visibility = View.GONE
        }
    }

    override fun onImageClick(position: Int) {
        // The viewer model comes from the application's data component, so any screen that reads
        // it sees the values set here.
        val viewModel = getDxApplication().dataComponent
            .get(ImageViewerPagerViewModel::class.java)
        viewModel.imageUrls = imageUrls
        viewModel.currentPagerPosition.setValue(position)
        // handleImageClick is called last, so the viewer model already holds the URLs and the
        // position.
        model.handleImageClick()
    }
}
