/*
 * Opens the broker custody fragment for a BrokerRequest, passing the request's broker name and
 * code, either of which may be null. Unlike the abstract handler's finishWithEvent path, the
 * activity stays open and the fragment is shown inside it.
 */
package com.fenvetro.dxmarket.client.navigation

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.custody.BrokerCustodyFragment
import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActionBarActivity

class BrokerNavigationHandler(app: DXMarketApplication) : AbstractNavigationHandler<BrokerRequest>(app) {

    override fun getRequestType(): Class<BrokerRequest> = BrokerRequest::class.java

    override fun openTyped(activity: AppCompatActivity, request: BrokerRequest) {
        showBrokerFragment(activity, request)
    }

    /**
     * The hard cast throws ClassCastException for any activity that is not an
     * AbstractActionBarActivity, whereas NavigationHandler.showFragment silently skips such
     * activities. newInstance takes the name first, the reverse of BrokerRequest's constructor
     * order.
     */
    private fun showBrokerFragment(activity: AppCompatActivity, request: BrokerRequest) {
        (activity as AbstractActionBarActivity<*>).showFragment(
            BrokerCustodyFragment.newInstance(request.brokerName, request.brokerCode)
        )
    }

}
