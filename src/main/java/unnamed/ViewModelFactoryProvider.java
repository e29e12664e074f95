/*
 * Supplies a PlatformContext to Dagger, built from a map of ViewModel classes to their Providers.
 * get delegates to provide, which resolves the map Provider on each call and passes the map to the
 * static provideViewModelFactory, which constructs a PlatformContext from it.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Map;

/**
 * Factory class for providing PlatformContext instance
 */
public final class ViewModelFactoryProvider implements Factory<PlatformContext> {
    /**
     * Map from each ViewModel class to the Provider that creates it, handed to PlatformContext.
     */
    private final Provider<Map<Class<? extends androidx.lifecycle.ViewModel>, Provider<androidx.lifecycle.ViewModel>>> viewModelCreators;

    @Override
    public PlatformContext get() {
        return provide();
    }

    /**
     * Constructor for ViewModelFactoryProvider
     */
    public ViewModelFactoryProvider(Provider<Map<Class<? extends androidx.lifecycle.ViewModel>, Provider<androidx.lifecycle.ViewModel>>> viewModelCreators) {
        this.viewModelCreators = viewModelCreators;
    }

    /**
     * Provides an instance of PlatformContext
     */
    public PlatformContext provide() {
        // The map is obtained on every call, not once in the constructor.
        return provideViewModelFactory(
                this.viewModelCreators.get()
        );
    }

    /**
     * Creates a new ViewModelFactoryProvider instance
     */
    public static ViewModelFactoryProvider create(Provider<Map<Class<? extends androidx.lifecycle.ViewModel>, Provider<androidx.lifecycle.ViewModel>>> viewModelCreators) {
        return new ViewModelFactoryProvider(viewModelCreators);
    }

    /**
     * Creates a PlatformContext instance with the given view model creators
     */
    public static PlatformContext provideViewModelFactory(
            Map<Class<? extends androidx.lifecycle.ViewModel>, Provider<androidx.lifecycle.ViewModel>> viewModelCreators
    ) {
        // Builds a new PlatformContext on each call; this path has no null check on the result.
        return new PlatformContext(viewModelCreators);
    }
}
