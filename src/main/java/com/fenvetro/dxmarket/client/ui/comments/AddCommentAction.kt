package com.fenvetro.dxmarket.client.ui.comments

import com.fenvetro.dxmarket.client.navigation.NavigationAction

/**
 * Opens the screen for writing a new comment.
 */
class AddCommentAction : NavigationAction()
