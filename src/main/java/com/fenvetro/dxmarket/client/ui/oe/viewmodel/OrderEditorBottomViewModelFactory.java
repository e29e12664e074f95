/*
 * Builds OrderEditorViewModel instances for dependency injection from three providers: an
 * application, a bottom-tabs view model and a price-aggregation view model. get() pulls one value
 * from each provider and hands them to newInstance, which calls the constructor; create is the
 * static way to build the factory itself.
 */
package com.fenvetro.dxmarket.client.ui.oe.viewmodel;

import com.fenvetro.dxmarket.client.DXMarketApplication;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class OrderEditorBottomViewModelFactory implements Factory<OrderEditorViewModel> {
    private final Provider<DXMarketApplication> applicationProvider;

    private final Provider<OsmOrderEditorBottomTabsViewModel> bottomTabsViewModelProvider;

    private final Provider<OsmPriceAggregationTabViewModel> priceAggregationTabViewModelProvider;

    public OrderEditorBottomViewModelFactory(
            Provider<DXMarketApplication> applicationProvider,
            Provider<OsmOrderEditorBottomTabsViewModel> bottomTabsViewModelProvider,
            Provider<OsmPriceAggregationTabViewModel> priceAggregationTabViewModelProvider) {
        this.applicationProvider = applicationProvider;
        this.bottomTabsViewModelProvider = bottomTabsViewModelProvider;
        this.priceAggregationTabViewModelProvider = priceAggregationTabViewModelProvider;
    }

    @Override
    public OrderEditorViewModel get() {
        // Each call asks every provider again, in the order application, bottom tabs, price
        // aggregation, so whether two view models share a dependency instance depends only on how
        // each provider is scoped.
        return newInstance(
                applicationProvider.get(),
                bottomTabsViewModelProvider.get(),
                priceAggregationTabViewModelProvider.get());
    }

    public static OrderEditorBottomViewModelFactory create(
            Provider<DXMarketApplication> applicationProvider,
            Provider<OsmOrderEditorBottomTabsViewModel> bottomTabsViewModelProvider,
            Provider<OsmPriceAggregationTabViewModel> priceAggregationTabViewModelProvider) {
        return new OrderEditorBottomViewModelFactory(
                applicationProvider,
                bottomTabsViewModelProvider,
                priceAggregationTabViewModelProvider);
    }

    /**
     * Takes ready instances instead of providers, so a caller can build the view model without any
     * injection graph.
     */
    public static OrderEditorViewModel newInstance(
            DXMarketApplication application,
            OsmOrderEditorBottomTabsViewModel bottomTabsViewModel,
            OsmPriceAggregationTabViewModel priceAggregationTabViewModel) {
        return new OrderEditorViewModel(application, bottomTabsViewModel, priceAggregationTabViewModel);
    }
}
