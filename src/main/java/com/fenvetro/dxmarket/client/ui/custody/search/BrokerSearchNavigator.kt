/*
 * Handles a BrokerSearchRequest by showing a new BrokerSearchFragment in the current activity.
 */
package com.fenvetro.dxmarket.client.ui.custody.search

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.navigation.NavigationHandler
import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActionBarActivity

class BrokerSearchNavigator : NavigationHandler<BrokerSearchRequest> {

    override fun getRequestType(): Class<BrokerSearchRequest> {
        return BrokerSearchRequest::class.java
    }

    /**
     * The cast requires an AbstractActionBarActivity, and any other activity throws
     * ClassCastException. The request's own field is not read.
     */
    override fun openTyped(activity: AppCompatActivity, request: BrokerSearchRequest) {
        (activity as AbstractActionBarActivity<*>).showFragment(BrokerSearchFragment())
    }

}
