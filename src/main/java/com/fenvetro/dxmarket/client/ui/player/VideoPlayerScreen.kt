/*
 * Navigation action carrying the id of the video to open.
 */
package com.fenvetro.dxmarket.client.ui.player

import com.fenvetro.dxmarket.client.navigation.NavigationAction

class VideoPlayerScreen(val videoId: String) : NavigationAction()
