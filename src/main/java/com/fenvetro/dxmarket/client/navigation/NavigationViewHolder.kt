/*
 * A view holder whose only work is at start: it enables the action bar's up arrow for the hosting
 * activity.
 */
package com.fenvetro.dxmarket.client.navigation

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import unnamed.BaseViewHolder
import unnamed.ScreenModel

/**
 * Shows the up arrow on the activity's action bar while the screen is started; the activity turns
 * a tap on it into a back navigation.
 */
class NavigationViewHolder(rootView: View, private val activity: FragmentActivity) :
    BaseViewHolder<ScreenModel>(rootView, activity) {

    /**
     * The as? cast and the ?. calls make this do nothing for a non-AppCompat activity or one
     * without an action bar.
     */
    override fun onStart() {
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
