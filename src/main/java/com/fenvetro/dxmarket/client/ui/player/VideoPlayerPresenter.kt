package com.fenvetro.dxmarket.client.ui.player

import com.fenvetro.dxmarket.client.navigation.Router
import unnamed.ScreenModel

/**
 * Playback end, player error and the close button all leave the screen through cancelAndFinish.
 */
class VideoPlayerPresenter protected constructor() : ScreenModel() {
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
