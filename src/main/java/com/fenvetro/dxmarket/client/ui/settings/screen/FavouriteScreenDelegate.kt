/*
 * Controller for choosing a favourite screen: it inflates favourite_screen, creates one
 * FavouriteScreenViewHolder with itself as dispatcher, and pushes the saved choice to that holder
 * each time it is shown.
 */
package com.fenvetro.dxmarket.client.ui.settings.screen

import android.content.Context
import android.view.View
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder
import com.fenvetro.dxmarket.client.ui.generic.activity.GedikScreen
import unnamed.DetailsController
import unnamed.R

class FavouriteScreenDelegate(context: Context) : DetailsController(context) {
    override fun getLayoutId(): Int {
        return R.layout.favourite_screen
    }

    override fun onShow() {
        super.onShow()
        // Runs after super.onShow, turning the stored favourite code into a GedikScreen so the
        // holder checks the matching row.
        notifyComponents(GedikScreen.fromCode(getApplication().getCurrentDataHolder().favouriteScreenId().get()))
    }

    override fun createComponents(rootView: View): Array<GenericViewHolder<*>> {
        return arrayOf<GenericViewHolder<*>>(FavouriteScreenViewHolder(getContext(), rootView, this))
    }
}
