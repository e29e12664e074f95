/*
 * Lists the login and registration screens, plus the intent extra key that carries a screen's
 * name.
 */
package com.fenvetro.dxmarket.client.ui.auth

enum class AuthScreen {
    LOGIN, REGISTRATION;

    companion object {
        private val loginRootScreenKey = "login_root_screen_key"
        val key: String get() = loginRootScreenKey
    }
}
