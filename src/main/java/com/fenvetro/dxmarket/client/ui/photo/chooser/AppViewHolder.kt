/*
 * Holds one list row's name label and icon image and fills them from a PickImageApp in bind, while
 * setListener attaches the click callback separately.
 */
package com.fenvetro.dxmarket.client.ui.photo.chooser

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import unnamed.AppResources

class AppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val nameView = itemView.findViewById<TextView>(AppResources.id.name)
    private val iconView = itemView.findViewById<ImageView>(AppResources.id.icon)

    fun bind(app: PickImageApp) {
        nameView.text = app.name
        iconView.setImageDrawable(app.iconDrawable)
    }

    fun setListener(listener: OnAppClickListener) {
        // Only the icon reacts to taps, and the callback carries no app or position.
        iconView.setOnClickListener { listener.onAppClick() }
    }
}
