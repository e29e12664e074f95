/*
 * Constructs a new OrderEditorMultiQuoteDetailsViewModel from the DXMarketApplication on every
 * get(); MultiQuoteBottomTabsViewModelFactory takes this view model type through its own provider.
 */
package com.fenvetro.dxmarket.client.ui.multiquote;

import com.fenvetro.dxmarket.client.DXMarketApplication;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class OrderEditorMultiQuoteDetailsViewModelFactory implements Factory<OrderEditorMultiQuoteDetailsViewModel> {
  private final Provider<DXMarketApplication> applicationProvider;

  public OrderEditorMultiQuoteDetailsViewModelFactory(Provider<DXMarketApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OrderEditorMultiQuoteDetailsViewModel get() {
    // Resolves the application provider on each call, so this factory holds no instance between
    // calls.
    return newInstance(applicationProvider.get());
  }

  public static OrderEditorMultiQuoteDetailsViewModelFactory create(
      Provider<DXMarketApplication> applicationProvider) {
    return new OrderEditorMultiQuoteDetailsViewModelFactory(applicationProvider);
  }

  /**
   * The construction path used by get(), also callable with an application that is already
   * resolved.
   */
  public static OrderEditorMultiQuoteDetailsViewModel newInstance(DXMarketApplication application) {
    return new OrderEditorMultiQuoteDetailsViewModel(application);
  }
}
