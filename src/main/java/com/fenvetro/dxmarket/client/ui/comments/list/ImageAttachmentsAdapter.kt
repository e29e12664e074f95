/*
 * Adapter for a comment's attachment strip. Each preview URL gets an ImageView built in code, plus
 * an ImageViewHolder that reports taps to the given listener.
 */
package com.fenvetro.dxmarket.client.ui.comments.list

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import unnamed.BaseItemHolder
import unnamed.BaseListAdapter

class ImageAttachmentsAdapter(private val context: Context, private val listener: ImageClickListener) :
    BaseListAdapter<String>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemHolder<in String> {
        return buildViewHolder(parent, viewType)
    }

    fun buildViewHolder(parent: ViewGroup, viewType: Int): BaseItemHolder<String> {
        val view = ImageView(context)
        view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The height matches the strip and the width wraps its content, so adjustViewBounds lets
        // the width follow the loaded image's aspect ratio.
        view.adjustViewBounds = true
        return ImageViewHolder(view, listener)
    }
}
