package unnamed

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener

/**
 * The implementation of this interface allows the developer to load videos into the player and listen to get notified for various playback updates.
 */
interface YouTubePlayer {
    /**
     * loadVideo and cueVideo both take a start offset in seconds, as does seekTo.
     */
    fun loadVideo(videoId: String, startSeconds: Float)
    fun cueVideo(videoId: String, startSeconds: Float)
    fun play()
    fun pause()
    fun seekTo(seconds: Float)
    fun addListener(listener: YouTubePlayerListener): Boolean
    fun removeListener(listener: YouTubePlayerListener): Boolean
}
