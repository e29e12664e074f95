/*
 * Navigation target that builds an explicit intent for RestorePasswordLiveActivity, passing
 * finishCurrent straight to ActivityTarget.
 */
package com.fenvetro.dxmarket.client.ui.auth.restore

import android.content.Context
import android.content.Intent
import com.fenvetro.dxmarket.client.navigation.ActivityTarget

class RestorePasswordLiveRoute(finishCurrent: Boolean) : ActivityTarget(finishCurrent) {

    override fun createIntent(context: Context): Intent = Intent(context, RestorePasswordLiveActivity::class.java)
}
