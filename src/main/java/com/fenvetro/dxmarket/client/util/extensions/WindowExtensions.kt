/*
 * Ties a window's soft input mode to a LiveData for as long as that LiveData lives.
 */
package com.fenvetro.dxmarket.client.util.extensions

import android.view.Window
import androidx.lifecycle.LiveData

/**
 * The window takes each mode the source gives; null puts back the mode it had when bound.
 */
fun bindSoftInputMode(window: Window, mode: LiveData<Int?>) {
    val initialMode = window.attributes.softInputMode
    // observeForever must be called on the main thread, and with no lifecycle owner the observer
    // stays registered, holding the window.
    mode.observeForever { window.setSoftInputMode(it ?: initialMode) }
}
