/*
 * Deprecated host for the orders screen inside the account fullscreen fragment. It shows the
 * orders title, keeps the controller's menu hidden and adds a help action.
 */
package com.fenvetro.dxmarket.client.ui.account.orders;

import unnamed.AppScreen;
import unnamed.AppResources;
import unnamed.BaseController;
import unnamed.CompositeLifecycle;
import unnamed.HelpAction;
import unnamed.ScreenIdentifier;
import unnamed.UiCallbacks;

import com.fenvetro.dxmarket.client.ui.account.fullscreen.DefaultAccountFullScreenFragment;

@Deprecated
public class OrdersLegacyFragment extends DefaultAccountFullScreenFragment {

    @Override
    protected ScreenIdentifier getScreenAnalytics() {
        return AppScreen.orders;
    }

    @Override
    protected UiCallbacks createLifecycleListener() {
        // The only lifecycle listener is a help action keyed by "VIDEO_URL_ORDERS" over this
        // fragment's lifecycle observers.
        return new CompositeLifecycle(
            new HelpAction(getLifecycleObservers(), "VIDEO_URL_ORDERS")
        );
    }

    @Override
    protected BaseController createPresenter() {
        // false hides the controller's menu, unlike OrdersFragment, which passes true.
        return new OrdersScreenFragment(getContext(), false, this);
    }

    @Override
    protected Integer getTitleResId() {
        return AppResources.string.orders_title;
    }

}
