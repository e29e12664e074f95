/*
 * Opens the account full-screen activity for an EmptyRequest, putting 4 in the intent's
 * "__FULLSCREEN_DATA_TYPE__" extra and waiting for its result under request code 111.
 */
package com.fenvetro.dxmarket.client.navigation

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.ui.account.fullscreen.AccountFullScreenActivityImpl
import unnamed.EmptyRequest

class AccountFullScreenOpener: NavigationHandler<EmptyRequest> {

    override fun getRequestType() = EmptyRequest::class.java

    override fun openTyped(activity: AppCompatActivity, request: EmptyRequest) {
        activity.startActivityForResult(Intent(activity, AccountFullScreenActivityImpl::class.java)
                .putExtra("__FULLSCREEN_DATA_TYPE__", 4),
                111)
    }
}
