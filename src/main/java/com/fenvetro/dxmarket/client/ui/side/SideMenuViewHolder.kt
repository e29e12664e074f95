/*
 * Wires the side menu's tutorial entry once, when the holder is created; each tap routes a new
 * TutorialRequest through the application's navigator. The holder keeps no state and binds nothing
 * later.
 */
package com.fenvetro.dxmarket.client.ui.side

import android.content.Context
import android.view.View

import com.fenvetro.dxmarket.client.ui.generic.GedikSimpleViewHolder
import com.fenvetro.dxmarket.client.ui.tutorial.TutorialRequest
import com.fenvetro.dxmarket.client.util.ViewUtils

import unnamed.AppResources
import unnamed.Listener

/**
 * The side menu's tutorial entry: a tap opens the tutorial as opened from the side menu.
 */
class SideMenuViewHolder(context: Context, view: View, listener: Listener) :
        GedikSimpleViewHolder(context, view, listener) {

    init {
        ViewUtils.findViewOrThrow(view, AppResources.id.nav_main_tutorial).setOnClickListener {
            gedikApplication.getNavigator().route(TutorialRequest(true))
        }
    }
}
