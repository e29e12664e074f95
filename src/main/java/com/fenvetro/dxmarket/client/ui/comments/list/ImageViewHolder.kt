/*
 * Loads one preview URL into its ImageView with Picasso and passes taps, with the position from
 * binding, to the listener.
 */
package com.fenvetro.dxmarket.client.ui.comments.list

import android.view.View
import android.widget.ImageView

import unnamed.BaseItemHolder
import com.squareup.picasso.Picasso

class ImageViewHolder(private val imageView: ImageView, private val listener: ImageClickListener) :
    BaseItemHolder<String>(imageView) {
    override fun bind(item: String, position: Int) {
        val sizeDp = 150
        val sizePx = Math.round(sizeDp * context.resources.displayMetrics.density + 0.5f)
        Picasso.with(context)
            .load(item)
            .resize(0, sizePx)
            .into(imageView)
        imageView.setOnClickListener { view: View -> listener.onImageClick(position) }
    }
}
