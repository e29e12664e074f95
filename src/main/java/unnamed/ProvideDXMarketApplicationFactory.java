/*
 * Returns the DXMarketApplication from AppModule.getDxMarketApplication on each get(), rejecting
 * null through checkNotNullFromProvides. It keeps no cache, so it relies on the component's
 * DoubleCheck wrapper to call the getter only once, separately from the Application provider.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.fenvetro.dxmarket.client.DXMarketApplication;

public final class ProvideDXMarketApplicationFactory implements Factory<DXMarketApplication> {

    private final AppModule module;

    public ProvideDXMarketApplicationFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public DXMarketApplication get() {
        return providesDXMarketApplication(module);
    }

    public static ProvideDXMarketApplicationFactory create(AppModule appModule) {
        return new ProvideDXMarketApplicationFactory(appModule);
    }

    public static DXMarketApplication providesDXMarketApplication(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.getDxMarketApplication());
    }

}
