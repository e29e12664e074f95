/*
 * Builds the BottomSheetViewModel through AppModule.createBottomTabs from the DXMarketApplication
 * and the order editor bottom-tabs view model. get() resolves both providers at call time and then
 * calls the static providesBottomTabs, which does the module call and the null check for callers
 * already holding both objects. In the component this factory sits inside DoubleCheck, so
 * createBottomTabs runs at most once per component.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.bottom.BottomSheetViewModel;
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmOrderEditorBottomTabsViewModel;

public final class ProvideBottomTabsFactory implements Factory<BottomSheetViewModel> {

    private final AppModule module;

    private final Provider<DXMarketApplication> dxMarketApplicationProvider;

    private final Provider<OsmOrderEditorBottomTabsViewModel> bottomTabsViewModelProvider;

    public ProvideBottomTabsFactory(AppModule module,
                                    Provider<DXMarketApplication> dxMarketApplicationProviderParam,
                                    Provider<OsmOrderEditorBottomTabsViewModel> bottomTabsViewModelProviderParam) {
        this.module = module;
        this.dxMarketApplicationProvider = dxMarketApplicationProviderParam;
        this.bottomTabsViewModelProvider = bottomTabsViewModelProviderParam;
    }

    /**
     * Both providers are resolved before the module call, so a failure in either stops creation
     * before createBottomTabs is reached.
     */
    @Override
    public BottomSheetViewModel get() {
        return providesBottomTabs(module,
                dxMarketApplicationProvider.get(),
                bottomTabsViewModelProvider.get());
    }

    public static ProvideBottomTabsFactory create(AppModule appModule,
                                                  Provider<DXMarketApplication> dxMarketApplicationProviderParam,
                                                  Provider<OsmOrderEditorBottomTabsViewModel> bottomTabsViewModelProviderParam) {
        return new ProvideBottomTabsFactory(appModule,
                dxMarketApplicationProviderParam,
                bottomTabsViewModelProviderParam);
    }

    /**
     * A null from createBottomTabs becomes a NullPointerException here instead of reaching the
     * caller.
     */
    public static BottomSheetViewModel providesBottomTabs(AppModule instance,
                                                         DXMarketApplication dxMarketApplicationParam,
                                                         OsmOrderEditorBottomTabsViewModel bottomTabsViewModelParam) {
        return Preconditions.checkNotNullFromProvides(instance.createBottomTabs(dxMarketApplicationParam,
                bottomTabsViewModelParam));
    }

}
