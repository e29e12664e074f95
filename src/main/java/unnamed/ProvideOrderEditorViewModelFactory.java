/*
 * Produces an OsmNewsViewModel by passing the DXMarketApplication and the bottom-tabs view model
 * to AppModule.createOrderEditorViewModel. get() pulls both dependencies from their providers on
 * each call and then delegates to the static providesOrderEditorViewModel, which does the null
 * check. The factory keeps no instance itself. In the component it is wrapped in DoubleCheck and
 * registered in the view model map under OsmNewsViewModel.class, so the module method runs at most
 * once per component.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmNewsViewModel;
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmOrderEditorBottomTabsViewModel;

public final class ProvideOrderEditorViewModelFactory implements Factory<OsmNewsViewModel> {

    private final AppModule module;

    /**
     * Resolved only inside get(), so creating the factory does not request the application.
     */
    private final Provider<DXMarketApplication> dxMarketApplicationProvider;

    /**
     * In the component this is the cached bottom-tabs provider, so the news view model shares that
     * view model with the other order editor tabs.
     */
    private final Provider<OsmOrderEditorBottomTabsViewModel> bottomTabsViewModelProvider;

    public ProvideOrderEditorViewModelFactory(AppModule module,
                                              Provider<DXMarketApplication> dxMarketApplicationProviderParam,
                                              Provider<OsmOrderEditorBottomTabsViewModel> bottomTabsViewModelProviderParam) {
        this.module = module;
        this.dxMarketApplicationProvider = dxMarketApplicationProviderParam;
        this.bottomTabsViewModelProvider = bottomTabsViewModelProviderParam;
    }

    /**
     * A null from the module throws in providesOrderEditorViewModel, not here.
     */
    @Override
    public OsmNewsViewModel get() {
        return providesOrderEditorViewModel(module,
                dxMarketApplicationProvider.get(),
                bottomTabsViewModelProvider.get());
    }

    public static ProvideOrderEditorViewModelFactory create(AppModule appModule,
                                                            Provider<DXMarketApplication> dxMarketApplicationProviderParam,
                                                            Provider<OsmOrderEditorBottomTabsViewModel> bottomTabsViewModelProviderParam) {
        return new ProvideOrderEditorViewModelFactory(appModule,
                dxMarketApplicationProviderParam,
                bottomTabsViewModelProviderParam);
    }

    /**
     * Static entry point for direct calls; it gives the same null check as get() without needing
     * provider objects. The order of the arguments must match createOrderEditorViewModel on the
     * module, since both parameters are passed straight through.
     */
    public static OsmNewsViewModel providesOrderEditorViewModel(AppModule instance,
                                                                    DXMarketApplication dxMarketApplicationParam,
                                                                    OsmOrderEditorBottomTabsViewModel bottomTabsViewModelParam) {
        return Preconditions.checkNotNullFromProvides(instance.createOrderEditorViewModel(dxMarketApplicationParam,
                bottomTabsViewModelParam));
    }

}
