/*
 * Maps a video player request to one navigation command that starts the player activity for the
 * request's video id. The command holds the request and builds the intent only when asked, with
 * the context it is given then.
 */
package com.fenvetro.dxmarket.client.ui.player

import android.content.Context
import android.content.Intent
import com.fenvetro.dxmarket.client.navigation.ActivityCommand
import com.fenvetro.dxmarket.client.navigation.NavigationCommand
import com.fenvetro.dxmarket.client.navigation.RequestOpener

/**
 * Turns a VideoPlayerScreen into opening VideoPlayerActivity with the request's video id.
 */
class VideoPlayerNavigator : RequestOpener<VideoPlayerScreen> {

    override fun toCommandsTyped(request: VideoPlayerScreen) =
        arrayOf<NavigationCommand>(object : ActivityCommand(true) {
            override fun createIntent(context: Context): Intent? =
                VideoPlayerActivity.newIntent(context, request.videoId)
        })

    /**
     * Reports the request class this opener is typed for.
     */
    override fun getRequestType() = VideoPlayerScreen::class.java
}
