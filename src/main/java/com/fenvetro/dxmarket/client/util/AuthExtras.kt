/*
 * Writes the login-redirect flag into intent extras under a package-qualified key that is private
 * to this object.
 */
package com.fenvetro.dxmarket.client.util

import android.os.Bundle

/**
 * Extras of the intent that opens the login flow.
 */
object AuthExtras {
    private const val REDIRECTED = "com.fenvetro.dxmarket.client.auth.REDIRECTED"

    /**
     * Marks the login as one the user was sent to from another screen.
     */
    @JvmStatic
    fun setRedirected(extras: Bundle, redirected: Boolean) = extras.putBoolean(REDIRECTED, redirected)
}
