package dk.meldenia.coopplus.core.di;

import dk.meldenia.coopplus.core.utils.UrlDecorator;
import h.b.d;
import h.b.f_2;

/**
 * Supplies the UrlDecorator from AppModule.provideUrlDecorator.
 */
public final class CoreUtilsFactory implements d<UrlDecorator> {
    private final AppModule coreModule;

    public CoreUtilsFactory(AppModule coreModule) {
        this.coreModule = coreModule;
    }

    public static CoreUtilsFactory create(AppModule coreModule) {
        return new CoreUtilsFactory(coreModule);
    }

    /**
     * Static so the module can be called without a factory instance.
     */
    public static UrlDecorator provideCoreUtils(AppModule coreModule) {
        UrlDecorator decorator = coreModule.provideUrlDecorator();
        f_2.e(decorator);
        return decorator;
    }

    @Override
    public UrlDecorator get() {
        // Each call asks the module again.
        return provideCoreUtils(coreModule);
    }
}
