/*
 * It is declared as a fun interface, so a Kotlin lambda can implement it.
 */
package com.fenvetro.dxmarket.client.ui.photo.chooser

/**
 * Told when the user picks an app to take the photo from.
 */
fun interface OnAppClickListener {
    fun onAppClick()
}
