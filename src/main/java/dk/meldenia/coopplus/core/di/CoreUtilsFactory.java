/*
 * Supplies the UrlDecorator built by AppModule.provideUrlDecorator(). The factory holds only the
 * module and calls it once per get().
 */
package dk.meldenia.coopplus.core.di;

import dk.meldenia.coopplus.core.utils.UrlDecorator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreUtilsFactory implements Factory<UrlDecorator> {
    private final AppModule coreModule;

    public CoreUtilsFactory(AppModule coreModule) {
        this.coreModule = coreModule;
    }

    public static CoreUtilsFactory create(AppModule coreModule) {
        return new CoreUtilsFactory(coreModule);
    }

    /**
     * Static entry point that works without a factory instance and does the same lookup as get().
     */
    public static UrlDecorator provideCoreUtils(AppModule coreModule) {
        UrlDecorator decorator = coreModule.provideUrlDecorator();
        // A null from the module becomes a NullPointerException here.
        Preconditions.checkNotNullFromProvides(decorator);
        return decorator;
    }

    @Override
    public UrlDecorator get() {
        return provideCoreUtils(coreModule);
    }
}
