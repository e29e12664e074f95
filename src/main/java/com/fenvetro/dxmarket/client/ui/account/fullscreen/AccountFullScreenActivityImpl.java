/*
 * Concrete fullscreen activity that supplies the content fragment for each data type code and the
 * layout, and treats the application as a GedikBaseApplication.
 */
package com.fenvetro.dxmarket.client.ui.account.fullscreen;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.navigation.FragmentStackHost;
import com.fenvetro.dxmarket.client.ui.account.orders.OrdersFragment;
import com.fenvetro.dxmarket.client.ui.account.portfolio.PositionsVideoFragment;
import com.fenvetro.dxmarket.client.ui.custody.BrokerCustodyFragment;
import com.fenvetro.dxmarket.client.ui.generic.BaseGenericFragment;
import com.fenvetro.dxmobile.gedik.GedikBaseApplication;

import unnamed.AppResources;
import com.fenvetro.dxmarket.client.ui.fullscreen.FullScreenChartFragment;

/**
 * Default activity for fullscreen brick mode.
 *
 */
public class AccountFullScreenActivityImpl extends AccountFullScreenActivity implements FragmentStackHost {


    @Override
    protected DXMarketApplication getDxMarketApplication() {
        // Narrows the application type; the cast in getGedikApplication throws ClassCastException
        // if the running application is not a GedikBaseApplication.
        return getGedikApplication();
    }

    @Override
    protected BaseGenericFragment createChartFragment() {
        // Serves data type 3 in AccountFullScreenActivity; the portfolio, orders and custody
        // methods below serve codes 1, 2 and 4.
        return new FullScreenChartFragment();
    }

    @Override
    protected BaseGenericFragment createPortfolioFragment() {
        return new PositionsVideoFragment();
    }

    @Override
    protected BaseGenericFragment createOrdersFragment() {
        return new OrdersFragment();
    }

    @Override
    protected BaseGenericFragment createCustodyFragment() {
        return new BrokerCustodyFragment();
    }

    @Override
    protected BaseGenericFragment createExtraFragment() {
        return null;
    }

    @Override
    public void onResult() {
    }

    @Override
    protected int getContentLayoutId() {
        return AppResources.layout.activity_account_fullscreen;
    }

    protected GedikBaseApplication getGedikApplication() {
        // Calls the superclass method explicitly, because this class's override of
        // getDxMarketApplication calls back here and would otherwise recurse without end.
        return (GedikBaseApplication)super.getDxMarketApplication();
    }

}
