package com.fenvetro.dxmarket.client.navigation

import android.content.Context
import android.content.Intent

abstract class ActivityCommand(val closeCurrent: Boolean = true, val requestCode: Int = -1) : NavigationCommand() {
    /**
     * Subclasses build the Intent; the result may be null.
     */
    abstract fun createIntent(context: Context): Intent?
}
