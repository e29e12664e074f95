/*
 * Turns a StudyRequest into study navigation. From any other activity it only starts
 * StudyActivity, and the request's screen is not put into the Intent. Once StudyActivity is the
 * current activity, the requested screen is mapped to its own event, which finishWithEvent then
 * handles.
 */
package com.fenvetro.dxmarket.client.ui.quote.study

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.navigation.AbstractNavigationHandler
import com.fenvetro.dxmarket.client.ui.quote.study.activity.StudyActivity
import unnamed.StudyColorPaletteEvent
import unnamed.StudyListAddEvent
import unnamed.StudyListEditEvent
import unnamed.StudyListEvent
import unnamed.StudySettingsEvent

open class StudyNavigator(app: DXMarketApplication) : AbstractNavigationHandler<StudyRequest>(app) {

    /**
     * Ties this handler to StudyRequest so openTyped receives that type.
     */
    override fun getRequestType() = StudyRequest::class.java

    override fun openTyped(activity: AppCompatActivity, action: StudyRequest) {
        // the study screens live in their own activity, which opens on the list
        if (activity is StudyActivity) openStudyRequest(activity, action)
        else activity.startActivity(Intent(activity, StudyActivity::class.java))
    }

    /**
     * Open so a subclass can change the mapping. Each StudyScreen value gets exactly one event
     * type, built with this navigator as the event source. A new enum value needs its own branch
     * here, or that screen raises no event.
     */
    open fun openStudyRequest(activity: AppCompatActivity, request: StudyRequest) {
        when (request.screen) {
            StudyScreen.LIST -> finishWithEvent(activity, StudyListEvent(this))
            StudyScreen.LIST_EDIT -> finishWithEvent(activity, StudyListEditEvent(this))
            StudyScreen.LIST_ADD -> finishWithEvent(activity, StudyListAddEvent(this))
            StudyScreen.SETTINGS -> finishWithEvent(activity, StudySettingsEvent(this))
            StudyScreen.COLOR_PALETTE -> finishWithEvent(activity, StudyColorPaletteEvent(this))
        }
    }
}
