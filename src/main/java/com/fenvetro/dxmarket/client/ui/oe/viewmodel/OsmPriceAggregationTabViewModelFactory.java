/*
 * Creates OsmPriceAggregationTabViewModel instances from an application provider and a bottom-tabs
 * view model provider; get() reads both providers on every call and passes the results to
 * newInstance, which calls the constructor.
 */
package com.fenvetro.dxmarket.client.ui.oe.viewmodel;

import com.fenvetro.dxmarket.client.DXMarketApplication;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class OsmPriceAggregationTabViewModelFactory implements Factory<OsmPriceAggregationTabViewModel> {
    private final Provider<DXMarketApplication> applicationProvider;

    private final Provider<OsmOrderEditorBottomTabsViewModel> bottomTabsViewModelProvider;

    public OsmPriceAggregationTabViewModelFactory(
      Provider<DXMarketApplication> applicationProvider,
      Provider<OsmOrderEditorBottomTabsViewModel> bottomTabsViewModelProvider) {
        this.applicationProvider = applicationProvider;
        this.bottomTabsViewModelProvider = bottomTabsViewModelProvider;
    }

    @Override
    public OsmPriceAggregationTabViewModel get() {
        // The application is read before the bottom-tabs view model; neither value is cached here,
        // so repeated get() calls see whatever each provider returns at that moment.
        return newInstance(applicationProvider.get(), bottomTabsViewModelProvider.get());
    }

    public static OsmPriceAggregationTabViewModelFactory create(
      Provider<DXMarketApplication> applicationProvider,
      Provider<OsmOrderEditorBottomTabsViewModel> bottomTabsViewModelProvider) {
        return new OsmPriceAggregationTabViewModelFactory(applicationProvider, bottomTabsViewModelProvider);
    }

    public static OsmPriceAggregationTabViewModel newInstance(
      DXMarketApplication application,
      OsmOrderEditorBottomTabsViewModel bottomTabsViewModel) {
        return new OsmPriceAggregationTabViewModel(application, bottomTabsViewModel);
    }
}
