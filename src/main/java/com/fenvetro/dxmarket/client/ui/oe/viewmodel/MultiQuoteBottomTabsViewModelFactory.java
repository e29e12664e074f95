/*
 * Builds an OsmMarketInfoViewModel from three dependencies: the application, a multi-quote details
 * view model and an OsmOrderEditorBottomTabsViewModel. Each get() resolves all three providers and
 * constructs a fresh result through newInstance.
 */
package com.fenvetro.dxmarket.client.ui.oe.viewmodel;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.multiquote.OrderEditorMultiQuoteDetailsViewModel;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class MultiQuoteBottomTabsViewModelFactory implements Factory<OsmMarketInfoViewModel> {
  private final Provider<DXMarketApplication> applicationProvider;

  private final Provider<OrderEditorMultiQuoteDetailsViewModel> multiQuoteProvider;

  private final Provider<OsmOrderEditorBottomTabsViewModel> bottomTabsProvider;

  public MultiQuoteBottomTabsViewModelFactory(Provider<DXMarketApplication> applicationProvider,
      Provider<OrderEditorMultiQuoteDetailsViewModel> multiQuoteProvider,
      Provider<OsmOrderEditorBottomTabsViewModel> bottomTabsProvider) {
    this.applicationProvider = applicationProvider;
    this.multiQuoteProvider = multiQuoteProvider;
    this.bottomTabsProvider = bottomTabsProvider;
  }

  @Override
  public OsmMarketInfoViewModel get() {
    // Java evaluates arguments left to right, so the providers are called in the order
    // application, multi-quote, bottom tabs; if one throws, the later ones are not called.
    return newInstance(applicationProvider.get(), multiQuoteProvider.get(), bottomTabsProvider.get());
  }

  public static MultiQuoteBottomTabsViewModelFactory create(
      Provider<DXMarketApplication> applicationProvider,
      Provider<OrderEditorMultiQuoteDetailsViewModel> multiQuoteProvider,
      Provider<OsmOrderEditorBottomTabsViewModel> bottomTabsProvider) {
    // Equivalent to the constructor.
    return new MultiQuoteBottomTabsViewModelFactory(applicationProvider, multiQuoteProvider, bottomTabsProvider);
  }

  /**
   * The arguments reach the OsmMarketInfoViewModel constructor unchanged and in this order.
   */
  public static OsmMarketInfoViewModel newInstance(DXMarketApplication application,
      OrderEditorMultiQuoteDetailsViewModel multiQuoteDetails, OsmOrderEditorBottomTabsViewModel bottomTabs) {
    return new OsmMarketInfoViewModel(application, multiQuoteDetails, bottomTabs);
  }
}
