/*
 * Injection contract that the base app component must satisfy for both player screens.
 */
package com.fenvetro.dxmarket.client.ui.player

interface VideoPlayerComponent {
    fun inject(fragment: VideoPlayerFragment)
    fun inject(activity: VideoPlayerActivity)
}
