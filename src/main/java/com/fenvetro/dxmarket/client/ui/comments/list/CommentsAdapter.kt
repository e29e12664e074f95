/*
 * Adapter for the comments list. It inflates the commentItem layout for every row and wraps it in
 * a CommentViewHolder that shares this adapter's formatter and comments model.
 */
package com.fenvetro.dxmarket.client.ui.comments.list

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenvetro.dxmarket.client.ui.comments.CommentsTabViewModel

import unnamed.AppResources
import unnamed.BaseItemHolder
import unnamed.BaseListAdapter
import unnamed.Comment
import unnamed.FormattingApi

class CommentsAdapter(context: Context, private val formatter: FormattingApi, private val model: CommentsTabViewModel) :
    BaseListAdapter<Comment>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemHolder<in Comment> {
        // viewType is ignored, so all rows use one layout and one holder type.
        return buildViewHolder(parent, viewType)
    }

    fun buildViewHolder(parent: ViewGroup, viewType: Int): BaseItemHolder<Comment> {
        val view = inflater.inflate(AppResources.layout.commentItem, parent, false)
        return CommentViewHolder(view, formatter, model)
    }
}
