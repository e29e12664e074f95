/*
 * Hosts the orders screen as a fullscreen-enabled fragment. It creates an OrdersScreenFragment
 * controller with the menu shown and this fragment as its lifecycle owner.
 */
package com.fenvetro.dxmarket.client.ui.account.orders;

import java.util.Collections;

import unnamed.AppScreen;
import unnamed.BaseController;
import unnamed.CompositeLifecycle;
import unnamed.FullscreenFragmentBase;
import unnamed.ItemSource;
import unnamed.ScreenIdentifier;
import unnamed.UiCallbacks;

/**
 * Orders screen that runs standalone. It shows the menu (true) and reports itself to the
 * application's analytics.
 */
public class OrdersFragment extends FullscreenFragmentBase {
    @Override
    protected ScreenIdentifier getScreenAnalytics() {
        return AppScreen.orders;
    }

    @Override
    protected BaseController createPresenter() {
        // Passing this as LifecycleOwner binds the controller's filter and instrument-type
        // observers to this fragment.
        return new OrdersScreenFragment(getContext(), true, this);
    }

    @Override
    protected UiCallbacks createLifecycleListener() {
        // The lifecycle listener is only an ItemSource fed by the application's analytics and this
        // screen's identifier.
        return new CompositeLifecycle(Collections.singletonList(
                new ItemSource(getDxApplication().getAnalytics(), getScreenAnalytics())));
    }

    @Override
    public boolean isFullscreenEnabled() {
        return true;
    }
}
