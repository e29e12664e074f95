package unnamed;

import java.util.Map;

/**
 * Factory class for providing PlatformContext instance
 */
public final class ViewModelFactoryProvider implements cwi<PlatformContext> {
    /**
     * Keys are view model classes; each value is the holder for that class.
     */
    private final cwl<Map<Class<? extends androidx.lifecycle.ao>, cwl<androidx.lifecycle.ao>>> viewModelCreators;

    @Override
    public Object b() {
        return provide();
    }

    /**
     * Constructor for ViewModelFactoryProvider
     */
    public ViewModelFactoryProvider(cwl<Map<Class<? extends androidx.lifecycle.ao>, cwl<androidx.lifecycle.ao>>> viewModelCreators) {
        this.viewModelCreators = viewModelCreators;
    }

    /**
     * Provides an instance of PlatformContext
     */
    public PlatformContext provide() {
        // The map holder is read on every provide(), not at construction.
        return provideViewModelFactory(
                this.viewModelCreators.b()
        );
    }

    /**
     * Creates a new ViewModelFactoryProvider instance
     */
    public static ViewModelFactoryProvider create(cwl<Map<Class<? extends androidx.lifecycle.ao>, cwl<androidx.lifecycle.ao>>> viewModelCreators) {
        return new ViewModelFactoryProvider(viewModelCreators);
    }

    /**
     * Creates a PlatformContext instance with the given view model creators
     */
    public static PlatformContext provideViewModelFactory(
            Map<Class<? extends androidx.lifecycle.ao>, cwl<androidx.lifecycle.ao>> viewModelCreators
    ) {
        // Each call constructs a new PlatformContext around the given map; nothing here caches it.
        return new PlatformContext(viewModelCreators);
    }
}
