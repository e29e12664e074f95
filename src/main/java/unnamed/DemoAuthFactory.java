package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.fenvetro.dxmarket.client.auth.model.demo.DemoSignUpModel;

/**
 * Factory class for providing DemoSignUpModel instance
 */
public final class DemoAuthFactory implements Factory<DemoSignUpModel> {
    private final ViewModelModule module;

    @Override
    public DemoSignUpModel get() {
        return provide();
    }

    /**
     * Constructor for DemoAuthFactory
     */
    public DemoAuthFactory(ViewModelModule module) {
        this.module = module;
    }

    /**
     * Provides an instance of DemoSignUpModel
     */
    public DemoSignUpModel provide() {
        // The module is the only input; nothing is cached here, so each call goes back to the
        // module.
        return provideDemoModel(this.module);
    }

    /**
     * Creates a new DemoAuthFactory instance
     */
    public static DemoAuthFactory create(ViewModelModule module) {
        return new DemoAuthFactory(module);
    }

    /**
     * Creates a DemoSignUpModel instance
     */
    public static DemoSignUpModel provideDemoModel(ViewModelModule module) {
        // The static form lets callers holding a module get the demo sign-up model without a
        // factory instance.
        return Preconditions.checkNotNullFromProvides(module.provideDemoAuthModel());
    }
}
