/*
 * Supplies a PriceAggregationSliderViewModel to Dagger by passing the application and an
 * OsmPriceAggregationTabViewModel to the AppModule's createPriceAggregationSliderViewModel. get
 * delegates to provide, which resolves both Providers each time and hands the results to the
 * static provideSliderViewModel. A null from the module is rejected by
 * Preconditions.checkNotNullFromProvides. create and provideSliderViewModel are static, so callers
 * can build the factory or the view model without an instance.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.aggregation.price.slider.PriceAggregationSliderViewModel;
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmPriceAggregationTabViewModel;

/**
 * Factory class for creating PriceAggregationSliderViewModel instances
 */
public final class PriceAggregationSliderViewModelFactory implements Factory<PriceAggregationSliderViewModel> {
    /**
     * Module that builds every slider view model this factory returns.
     */
    private final AppModule module;
    private final Provider<DXMarketApplication> application;
    /**
     * Resolved only inside provide, so the tab view model is obtained per request and not at
     * construction.
     */
    private final Provider<OsmPriceAggregationTabViewModel> priceAggregationTabViewModel;

    @Override
    public PriceAggregationSliderViewModel get() {
        return provide();
    }

    /**
     * Constructor for PriceAggregationSliderViewModelFactory
     */
    public PriceAggregationSliderViewModelFactory(
            AppModule module,
            Provider<DXMarketApplication> application,
            Provider<OsmPriceAggregationTabViewModel> priceAggregationTabViewModel
    ) {
        this.module = module;
        this.application = application;
        this.priceAggregationTabViewModel = priceAggregationTabViewModel;
    }

    /**
     * Provides an instance of PriceAggregationSliderViewModel
     */
    public PriceAggregationSliderViewModel provide() {
        // Both providers are read on every call; the application is obtained first, as arguments
        // are evaluated left to right.
        return provideSliderViewModel(
                module,
                application.get(),
                priceAggregationTabViewModel.get()
        );
    }

    /**
     * Creates a new PriceAggregationSliderViewModelFactory instance
     */
    public static PriceAggregationSliderViewModelFactory create(
            AppModule module,
            Provider<DXMarketApplication> application,
            Provider<OsmPriceAggregationTabViewModel> priceAggregationTabViewModel
    ) {
        return new PriceAggregationSliderViewModelFactory(module, application, priceAggregationTabViewModel);
    }

    /**
     * Creates a PriceAggregationSliderViewModel instance
     */
    public static PriceAggregationSliderViewModel provideSliderViewModel(
            AppModule module,
            DXMarketApplication application,
            OsmPriceAggregationTabViewModel priceAggregationTabViewModel
    ) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // get never returns null.
        return Preconditions.checkNotNullFromProvides(
                module.createPriceAggregationSliderViewModel(
                        application,
                        priceAggregationTabViewModel
                )
        );
    }
}
