/*
 * Supplies the MessageEvents logger by calling AppModule.provideHelper on every get(), throwing a
 * NullPointerException on a null result; the component caches it through DoubleCheck.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLoggerFactory implements Factory<MessageEvents> {

    private final AppModule module;

    public ProvideLoggerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public MessageEvents get() {
        return providesLogger(module);
    }

    public static ProvideLoggerFactory create(AppModule appModule) {
        return new ProvideLoggerFactory(appModule);
    }

    public static MessageEvents providesLogger(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideHelper());
    }

}
