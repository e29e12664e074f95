/*
 * Declares the navigation action, which carries no data, that AddCommentNavigator handles to open
 * the add-comment dialog.
 */
package com.fenvetro.dxmarket.client.ui.comments

import com.fenvetro.dxmarket.client.navigation.NavigationAction

class AddCommentRequest : NavigationAction()
