/*
 * Opens a new IpoFragment for every IpoRequest, which is matched by the class returned from
 * getRequestType.
 */
package com.fenvetro.dxmarket.client.ui.ipo

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.navigation.NavigationHandler

class IpoNavigationHandler : NavigationHandler<IpoRequest> {

    override fun getRequestType() = IpoRequest::class.java

    override fun openTyped(activity: AppCompatActivity, request: IpoRequest) =
        NavigationHandler.showFragment(activity, IpoFragment())
}
