/*
 * Base for targets that open an activity. Each subclass builds its own Intent from the Context,
 * and the finish flag is passed up to ActivityCommand.
 */
package com.fenvetro.dxmarket.client.navigation

import android.content.Context
import android.content.Intent

/**
 * Navigation target that starts an activity, finishing the current one when [finishCurrent] is set.
 */
abstract class ActivityTarget(val finishCurrent: Boolean) : ActivityCommand(finishCurrent) {
    abstract override fun createIntent(context: Context): Intent
}
