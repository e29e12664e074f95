/*
 * Hosts the video player screen: newIntent puts the video id into an extra, and on first creation
 * the activity reads it back and asks the router to replace the content with a VideoPlayerFragment
 * for that id. Dependencies come from the application's base component, cast to
 * VideoPlayerComponent on first use.
 */
package com.fenvetro.dxmarket.client.ui.player

import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.os.Bundle
import com.fenvetro.dxmarket.client.DaggerApplication
import com.fenvetro.dxmarket.client.navigation.ReplaceFragmentCommand
import com.fenvetro.dxmarket.client.platform.DaggerActivity
import unnamed.AppResources

class VideoPlayerActivity : DaggerActivity() {
    /**
     * The cast is deferred because the activity's application is not available until the activity
     * has been attached.
     */
    private val appLazy = lazy { application as DaggerApplication }
    private val app get() = appLazy.value

    private val playerComponentLazy = lazy { app.getBaseAppComponent() as VideoPlayerComponent }

    val playerComponent
        get() = playerComponentLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the saved state is non-null, so no second fragment is added on top of
        // the one the system restores.
        if (savedInstanceState == null) {
            // A missing extra throws IllegalStateException with this message.
            val videoId = checkNotNull(intent?.getStringExtra(VIDEO_ID_KEY)) { "Intent has no video id" }

            clientApp.router.execute(ReplaceFragmentCommand(VideoPlayerFragment.newInstance(videoId)))
        }
    }

    override fun injectDependencies() {
        playerComponent.inject(this)
    }

    override fun getLayoutId(): Int = AppResources.layout.activity_video_player

    override fun getAssets(): AssetManager = resources.assets

    override fun hasToolbar(): Boolean = false

    companion object {
        private const val VIDEO_ID_KEY = "VIDEO_ID_KEY"

        /** Opens the player on the video with this id (see VideoPlayerNavigator). */
        fun newIntent(context: Context, videoId: String): Intent =
            Intent(context, VideoPlayerActivity::class.java).putExtra(VIDEO_ID_KEY, videoId)
    }
}
