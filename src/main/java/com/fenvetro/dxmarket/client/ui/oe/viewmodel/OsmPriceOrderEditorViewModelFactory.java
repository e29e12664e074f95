/*
 * Builds an OsmPriceAggregationModel from three dependencies: the application, an
 * OsmOrderEditorBottomTabsViewModel and an OsmPriceAggregationTabViewModel. Each get() resolves
 * the providers and constructs a fresh model.
 */
package com.fenvetro.dxmarket.client.ui.oe.viewmodel;

import com.fenvetro.dxmarket.client.DXMarketApplication;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class OsmPriceOrderEditorViewModelFactory implements Factory<OsmPriceAggregationModel> {
  private final Provider<DXMarketApplication> applicationProvider;

  private final Provider<OsmOrderEditorBottomTabsViewModel> bottomTabsProvider;

  /**
   * Like the other providers, queried only in get().
   */
  private final Provider<OsmPriceAggregationTabViewModel> priceAggregationProvider;

  public OsmPriceOrderEditorViewModelFactory(Provider<DXMarketApplication> applicationProvider,
      Provider<OsmOrderEditorBottomTabsViewModel> bottomTabsProvider,
      Provider<OsmPriceAggregationTabViewModel> priceAggregationProvider) {
    this.applicationProvider = applicationProvider;
    this.bottomTabsProvider = bottomTabsProvider;
    this.priceAggregationProvider = priceAggregationProvider;
  }

  @Override
  public OsmPriceAggregationModel get() {
    // The providers are called left to right, in the order application, bottom tabs, price
    // aggregation, so a failure in an earlier one leaves the later ones uncalled.
    return newInstance(applicationProvider.get(), bottomTabsProvider.get(), priceAggregationProvider.get());
  }

  public static OsmPriceOrderEditorViewModelFactory create(
      Provider<DXMarketApplication> applicationProvider,
      Provider<OsmOrderEditorBottomTabsViewModel> bottomTabsProvider,
      Provider<OsmPriceAggregationTabViewModel> priceAggregationProvider) {
    return new OsmPriceOrderEditorViewModelFactory(applicationProvider, bottomTabsProvider, priceAggregationProvider);
  }

  /**
   * Parameters follow the model's constructor order; swapping the last two would not compile,
   * since their types differ.
   */
  public static OsmPriceAggregationModel newInstance(DXMarketApplication application,
      OsmOrderEditorBottomTabsViewModel bottomTabs, OsmPriceAggregationTabViewModel priceAggregation) {
    return new OsmPriceAggregationModel(application, bottomTabs, priceAggregation);
  }
}
