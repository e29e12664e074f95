/*
 * Opens the change password screen for a ChangePasswordScreenRequest. getRequestType lets the
 * navigation code match requests of that class to this handler.
 */
package com.fenvetro.dxmarket.client.ui.settings.change.password

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.navigation.ChangePasswordScreenRequest
import com.fenvetro.dxmarket.client.navigation.NavigationHandler
import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActionBarActivity

/**
 * Navigator for {@link ChangePasswordFragment} screen.
 *
 * @see ChangePasswordFragment
 * @see ChangePasswordPresenter
 */
open class ChangePasswordNavigator : NavigationHandler<ChangePasswordScreenRequest> {

    override fun getRequestType(): Class<ChangePasswordScreenRequest> = ChangePasswordScreenRequest::class.java

    override fun openTyped(activity: AppCompatActivity, request: ChangePasswordScreenRequest) {
        // An activity that is not an AbstractActionBarActivity becomes null here, and the request
        // is then dropped without showing anything.
        val activity = activity as? AbstractActionBarActivity<*>
        if (activity != null) {
            activity.showFragment(ChangePasswordFragment())
        }

    }
}
