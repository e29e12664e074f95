package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.fenvetro.dxmarket.client.navigation.NavigationRouter;

/**
 * Factory class for providing NavigationRouter instance
 */
public final class NavigationFactory implements Factory<NavigationRouter> {
    private final AppModule module;

    @Override
    public NavigationRouter get() {
        return provide();
    }

    /**
     * Constructor for NavigationFactory
     */
    public NavigationFactory(AppModule module) {
        this.module = module;
    }

    /**
     * Provides an instance of NavigationRouter
     */
    public NavigationRouter provide() {
        // The module is the only input, so every call asks the same module for the router.
        return provideNavigation(this.module);
    }

    /**
     * Creates a new NavigationFactory instance
     */
    public static NavigationFactory create(AppModule module) {
        return new NavigationFactory(module);
    }

    /**
     * Creates a NavigationRouter instance
     */
    public static NavigationRouter provideNavigation(AppModule module) {
        // The static form lets callers holding a module get the router without a factory instance.
        return Preconditions.checkNotNullFromProvides(module.provideNavigation());
    }
}
