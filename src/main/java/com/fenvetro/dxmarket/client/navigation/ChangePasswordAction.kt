package com.fenvetro.dxmarket.client.navigation

import unnamed.UserInfoResponse

/**
 * Opens the change-password screen for the signed-in user, whose password must be changed
 * before going on.
 */
class ChangePasswordAction(val userInfo: UserInfoResponse?) : NavigationAction()
