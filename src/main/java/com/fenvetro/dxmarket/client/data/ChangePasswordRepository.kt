/*
 * Holds per-user change-password state: a login, a password and a temporary-password flag that
 * clear() resets, plus a one-shot new password whose setter raises passwordUpdated and whose
 * getter lowers it.
 */
package com.fenvetro.dxmarket.client.data

import com.fenvetro.dxmarket.client.DXMarketApplication

class ChangePasswordRepository(app: DXMarketApplication) : DataListener {
    var login = ""
    var password = ""
    var isTemporaryPasswordSent = false

    override fun init() {
    }

    override fun retire() {
    }

    override fun isUserDependent(): Boolean {
        return true
    }

    fun clear() {
        this.login = ""
        this.password = ""
        this.isTemporaryPasswordSent = false
    }

    var passwordUpdated = false
    private var newPassword = ""
    fun setNewPassword(value: String) {
        passwordUpdated = true
        newPassword = value
    }

    /**
     * Reading consumes the update: passwordUpdated goes false, so a later caller sees no pending
     * change even though the value is still kept.
     */
    fun getNewPassword(): String {
        passwordUpdated = false
        return newPassword
    }
}
