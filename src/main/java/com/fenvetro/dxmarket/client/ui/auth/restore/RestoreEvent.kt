package com.fenvetro.dxmarket.client.ui.auth.restore

/**
 * A password restore asked for by login, e-mail and phone.
 */
data class RestoreEvent(val login: String, val email: String, val phone: String)
