/*
 * Single-method callback interface that hands a YouTubePlayer to onReady.
 */
package unnamed

interface YouTubePlayerReadyListener {
    fun onReady(youTubePlayer: YouTubePlayer)
}
