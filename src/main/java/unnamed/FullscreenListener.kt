/*
 * Two callbacks: one for entering fullscreen, one for leaving it.
 */
package unnamed

interface FullscreenListener {
    fun onEnterFullscreen()
    fun onExitFullscreen()
}
