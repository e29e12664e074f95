/*
 * Screen model for the player: a player error, the end of playback and the close button all lead
 * to the same router call, cancelAndFinish.
 */
package com.fenvetro.dxmarket.client.ui.player

import android.app.Application
import com.fenvetro.dxmarket.client.navigation.Router
import unnamed.ScreenModel

class VideoPlayerPresenter(application: Application) : ScreenModel(application) {
    private val router: Router
        get() = app.navigator

    fun onPlayerError() {
        router.cancelAndFinish()
    }

    fun onVideoEnded() {
        router.cancelAndFinish()
    }

    fun onCloseClicked() {
        router.cancelAndFinish()
    }
}
