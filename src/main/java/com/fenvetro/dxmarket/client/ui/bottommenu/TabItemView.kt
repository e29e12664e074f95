package com.fenvetro.dxmarket.client.ui.bottommenu

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LiveData
import com.fenvetro.dxmarket.client.util.view.lifecycleOf
import unnamed.subscribe
import unnamed.switchOn

/**
 * One tab of the bottom bar: the icon above its label, the label only when showLabels is set.
 * Selection goes to the views' selected state, which their drawable and colour selectors show.
 */
class TabItemView(
    context: Context,
    item: TabItem,
    selected: LiveData<Boolean>,
    showLabels: Boolean,
) : LinearLayout(context) {

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(ImageView(context).apply { setImageResource(item.icon) })
        if (showLabels) {
            addView(TextView(context).apply {
                setText(item.title)
                gravity = Gravity.CENTER
            })
        }
        // Like the indicator, the selection is followed only while this view's lifecycle is active.
        selected.switchOn(lifecycleOf().startedState).subscribe { isSelected = it }
    }
}
