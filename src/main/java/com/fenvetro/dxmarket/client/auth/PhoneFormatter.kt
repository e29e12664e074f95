/*
 * Strips every non-digit character with one precompiled regex; format is only an alias of
 * normalize.
 */
package com.fenvetro.dxmarket.client.auth

/**
 * Phone numbers go to the server as digits only, so "+90 (555) 123-45-67" becomes
 * "905551234567"; a null number gives an empty string.
 */
object PhoneFormatter {

    @JvmStatic
    fun normalize(phone: CharSequence?): String = phone?.replace(NON_DIGITS, "") ?: ""

    @JvmStatic
    fun format(phone: CharSequence?): String = normalize(phone)

    /**
     * The \D class matches any non-digit, so letters are dropped too.
     */
    private val NON_DIGITS = "\\D".toRegex()
}
