/*
 * Fragment for the column-setup screen of the orders or portfolio tab. It hands its screen to a
 * ColumnsSetupPresenter and reports the matching analytics screen.
 */
package com.fenvetro.dxmarket.client.ui.account.commons.table.setup;

import android.os.Bundle;

import com.fenvetro.dxmarket.client.ui.generic.activity.GedikScreen;

import unnamed.AppScreen;
import unnamed.BaseController;
import unnamed.ColumnsSetupController;
import unnamed.ScreenIdentifier;

public class ColumnsSetupFragment extends unnamed.ColumnsSetupFragment {
    
    @Override
    protected BaseController createDataSource() {
        return createPresenter();
    }

    @Override
    protected ScreenIdentifier getScreenAnalytics() {
        // Only ORDERS and MY_PORTFOLIO are supported; any other screen throws.
        if (GedikScreen.ORDERS == getScreen())
            return AppScreen.ordersSettings;
        else if (GedikScreen.MY_PORTFOLIO == getScreen())
            return AppScreen.portfolioSettings;
        throw new IllegalArgumentException("Unsupported screen " + getScreen());
    }

    public static ColumnsSetupFragment newInstance(GedikScreen screen) {
        ColumnsSetupFragment fragment = new ColumnsSetupFragment();
        Bundle args = new Bundle();
        // The screen travels in the arguments bundle, which Android keeps when the fragment is
        // recreated.
        args.putParcelable("GedikColumnsSetupFragment.SCREEN", screen);
        fragment.setArguments(args);
        return fragment;
    }

    protected ColumnsSetupController createPresenter() {
        return new ColumnsSetupPresenter(getActivity(), getScreen(), ColumnsSetupFragment.this);
    }
}
