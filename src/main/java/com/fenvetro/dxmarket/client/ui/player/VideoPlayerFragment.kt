/*
 * Player screen fragment that carries the video id in its arguments. newInstance stores the id,
 * and createViewHolders reads it back to build a YouTubePlayerController over the root view, with
 * this fragment as lifecycle owner. Injection uses the base app component cast to
 * VideoPlayerComponent.
 */
package com.fenvetro.dxmarket.client.ui.player

import android.os.Bundle
import android.view.View
import com.fenvetro.dxmarket.client.DaggerApplication
import com.fenvetro.dxmarket.client.platform.BaseTitledFragment
import unnamed.AppResources

class VideoPlayerFragment : BaseTitledFragment() {
    /**
     * Reading this while detached throws, because a null activity makes the cast to a non-null
     * type fail.
     */
    private val appLazy = lazy { activity?.application as DaggerApplication }
    private val daggerApp get() = appLazy.value

    private val playerComponentLazy = lazy { daggerApp.getBaseAppComponent() as VideoPlayerComponent }
    val playerComponent: VideoPlayerComponent get() = playerComponentLazy.value

    override fun createViewHolders(rootView: View) = listOf(
        YouTubePlayerController(
            view = rootView,
            lifecycleOwner = this,
            videoId = arguments?.getString(ARG_VIDEO_ID) ?: throw IllegalStateException("Video ID was not set")
        )
    )

    override fun inject() {
        playerComponent.inject(this)
    }

    override fun getTitleResId() = 0

    override fun hasToolbar(): Boolean = true

    override fun getLayoutId() = AppResources.layout.fragment_video_player

    companion object {
        private const val ARG_VIDEO_ID = "VIDEO_ID"

        fun newInstance(videoId: String) = VideoPlayerFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_VIDEO_ID, videoId)
            }
        }
    }
}
