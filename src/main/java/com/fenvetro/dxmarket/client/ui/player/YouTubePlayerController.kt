/*
 * Binds the player layout to a YouTube player view. On construction it finds the player, ties it
 * to the owner's lifecycle and loads the given video once the player is ready. It forwards end of
 * playback, player errors and close clicks to the VideoPlayerPresenter model. Fullscreen changes
 * hide or show the close button and switch the activity's requested orientation between landscape
 * and portrait.
 */
package com.fenvetro.dxmarket.client.ui.player

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import unnamed.AppResources
import unnamed.BaseViewHolder
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

class YouTubePlayerController(
    view: View,
    lifecycleOwner: LifecycleOwner,
    videoId: String
) : BaseViewHolder<VideoPlayerPresenter>(view, lifecycleOwner) {
    private val youtubePlayerView: YouTubePlayerView

    init {
        val youtubePlayerId = AppResources.id.youtube_player_view
        val youtubePlayerViewAsView = view.findViewById<View>(youtubePlayerId)
        // The id must resolve to a YouTubePlayerView: a missing view throws with the resource
        // name, and a view of another type throws with its class name.
        when (youtubePlayerViewAsView) {
            is YouTubePlayerView -> {
                youtubePlayerView = youtubePlayerViewAsView
                // Registering the view as an observer lets it follow the owner's lifecycle events.
                lifecycleOwner.lifecycle.addObserver(youtubePlayerView)
                youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                    override fun onReady(youTubePlayer: YouTubePlayer) {
                        // Starts playback from 0 seconds as soon as the player reports ready.
                        youTubePlayer.loadVideo(videoId, 0f)
                    }

                    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                        if (state == PlayerConstants.PlayerState.ENDED) {
                            model.onVideoEnded()
                        }
                    }

                    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
                        model.onPlayerError()
                    }
                })

                youtubePlayerView.addFullscreenListener(
                    object : FullscreenListener {
                        override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
                            enterFullscreen()
                        }

                        override fun onExitFullscreen() {
                            exitFullscreen()
                        }
                    }
                )

                view.findViewById<View>(AppResources.id.button_close).setOnClickListener { model.onCloseClicked() }
            }
            null -> throw RuntimeException("View not found! ${view.context.resources.getResourceName(youtubePlayerId)}")
            else -> throw RuntimeException("Wrong id. Found: ${youtubePlayerViewAsView.javaClass.canonicalName}")
        }
    }

    /**
     * This is null when the context is not a ComponentActivity, and then the orientation requests
     * below are skipped.
     */
    private val activity: ComponentActivity? get() = context as? ComponentActivity

    private fun enterFullscreen() {
        rootView.findViewById<View>(AppResources.id.button_close).visibility = View.GONE

        // A portrait screen gets a landscape request on entering fullscreen, while one already in
        // landscape is left unchanged.
        val isLandscape = activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
        if (!isLandscape) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    private fun exitFullscreen() {
        rootView.findViewById<View>(AppResources.id.button_close).visibility = View.VISIBLE

        val isLandscape = activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Leaving fullscreen in landscape always requests portrait, even if the screen was in
        // landscape before fullscreen began.
        if (isLandscape) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
}
