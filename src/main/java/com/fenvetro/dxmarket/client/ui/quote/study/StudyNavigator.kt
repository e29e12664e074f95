package com.fenvetro.dxmarket.client.ui.quote.study

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.navigation.ScreenNavigator
import unnamed.StudyColorPaletteEvent
import unnamed.StudyListAddEvent
import unnamed.StudyListEditEvent
import unnamed.StudyListEvent
import unnamed.StudySettingsEvent

/**
 * Routes each StudyRequest to the matching study screen by sending one event per StudyScreen
 * value.
 */
open class StudyNavigator(app: DXMarketApplication) : ScreenNavigator<StudyRequest>(app) {

    override fun getRequestType() = StudyRequest::class.java

    override fun openScreen(activity: AppCompatActivity, action: StudyRequest) {
        openStudyRequest(activity, action)
    }

    /**
     * The when has no else, so adding a StudyScreen value forces a new branch here; each event
     * carries this navigator as its source.
     */
    open fun openStudyRequest(activity: AppCompatActivity, request: StudyRequest) {
        when (request.screen) {
            StudyScreen.LIST -> sendEvent(activity, StudyListEvent(this))
            StudyScreen.LIST_EDIT -> sendEvent(activity, StudyListEditEvent(this))
            StudyScreen.LIST_ADD -> sendEvent(activity, StudyListAddEvent(this))
            StudyScreen.SETTINGS -> sendEvent(activity, StudySettingsEvent(this))
            StudyScreen.COLOR_PALETTE -> sendEvent(activity, StudyColorPaletteEvent(this))
        }
    }
}
