/*
 * Shows a single-choice list of seven fixed screens and saves the checked one as the favourite.
 * Setup fills the list from screenItems and checks row 0. A GedikScreen update then moves the
 * check to that screen, and confirm stores the checked screen's code and navigates back.
 */
package com.fenvetro.dxmarket.client.ui.settings.screen

import android.content.Context
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder
import com.fenvetro.dxmarket.client.ui.generic.activity.GedikScreen
import com.fenvetro.dxmarket.client.util.ViewUtils
import unnamed.Listener
import unnamed.R

class FavouriteScreenViewHolder(context: Context, rootView: View, dispatcher: Listener) : GenericViewHolder<Any?>(context, rootView, dispatcher) {

    /**
     * Kotlin runs property initialisers and init blocks in source order, so this and screenItems
     * are both set before init uses them.
     */
    private val listView = ViewUtils.findViewById(rootView, R.id.screens) as ListView
    fun setScreens(screens: List<GedikScreen>?) {}

    /**
     * ArrayAdapter shows toString() as the row text, so each case maps the screen to a navigation
     * label, and any other screen shows a fixed fallback text.
     */
    inner class ScreenItem(val screen: GedikScreen) {
        override fun toString(): String {
            return when (screen) {
                GedikScreen.MARKETS -> getString(R.string.nav_markets)
                GedikScreen.WATCHLIST -> getString(R.string.nav_watchlist)
                GedikScreen.ANALYSIS -> getString(R.string.nav_analysis)
                GedikScreen.ALERTS -> getString(R.string.nav_alerts)
                GedikScreen.MY_ACCOUNT -> getString(R.string.nav_my_account)
                GedikScreen.MY_PORTFOLIO -> getString(R.string.nav_my_portfolio)
                GedikScreen.ORDERS -> getString(R.string.nav_account_analysis)
                else -> "Not valid screen"
            }
        }
    }

    /**
     * The order of this list sets the row positions, so a row index and a screenItems index always
     * point to the same screen.
     */
    private val screenItems: List<ScreenItem> = createScreenItems()

    override fun bindData(data: Any?) {
        setScreens(data as List<GedikScreen>)
    }

    override fun convertUpdate(update: Any): Any? {
        return handleUpdate(update)
    }

    /**
     * Only a GedikScreen update has an effect, which is to check that screen's row. The method
     * always returns null.
     */
    protected fun handleUpdate(update: Any): List<GedikScreen>? {
        if (update is GedikScreen) {
            val screen: GedikScreen = update as GedikScreen
            listView.setItemChecked(indexOfScreen(screen), true)
        }
        return null
    }

    /**
     * Linear search by position: for example, ANALYSIS gives 2, and a screen not in screenItems
     * gives -1.
     */
    private fun indexOfScreen(screen: GedikScreen): Int {
        var result = -1
        val size: Int = screenItems.size
        for (i in 0 until size) {
            if (screen == screenItems[i].screen) {
                return i
            }
        }
        return result
    }

    private fun createScreenItems(): List<ScreenItem> {
        return listOf(
                ScreenItem(GedikScreen.MARKETS),
                ScreenItem(GedikScreen.WATCHLIST),
                ScreenItem(GedikScreen.ANALYSIS),
                ScreenItem(GedikScreen.ALERTS),
                ScreenItem(GedikScreen.MY_ACCOUNT),
                ScreenItem(GedikScreen.MY_PORTFOLIO),
                ScreenItem(GedikScreen.ORDERS))
    }

    init {
        val confirmButton = ViewUtils.findViewById(rootView, R.id.confirm)
        confirmButton.setOnClickListener(View.OnClickListener {
            // The checked row position indexes screenItems directly because the adapter was built
            // from that same list.
            dxApplication.getCurrentDataHolder().favouriteScreenId().set(screenItems[listView.getCheckedItemPosition()].screen.getCode())
            dxApplication.createNavigation().goBack()
        })
        listView.setAdapter(ArrayAdapter(context, R.layout.list_item_choice, screenItems))
        // MARKETS starts checked until onShow's update moves the check to the saved screen.
        listView.setItemChecked(0, true)
    }
}
