package dk.meldenia.coopplus.core.di;

import dk.meldenia.coopplus.core.money.NumberFormatter;
import dk.meldenia.coopplus.core.services.ZoneLocaleProvider;
import h.b.d;
import h.b.f_2;
import k.a.a;

/**
 * Builds the NumberFormatter from AppModule using a ZoneLocaleProvider taken from
 * serviceHubProvider.
 */
public final class CoreServiceFactory implements d<NumberFormatter> {
    private final AppModule coreModule;
    private final a<ZoneLocaleProvider> serviceHubProvider;

    public CoreServiceFactory(AppModule coreModule, a<ZoneLocaleProvider> serviceHubProvider) {
        this.coreModule = coreModule;
        this.serviceHubProvider = serviceHubProvider;
    }

    public static CoreServiceFactory create(AppModule coreModule, a<ZoneLocaleProvider> serviceHubProvider) {
        return new CoreServiceFactory(coreModule, serviceHubProvider);
    }

    /**
     * Static so a caller that already holds both arguments can skip the factory instance.
     */
    public static NumberFormatter provideAuthService(AppModule coreModule, ZoneLocaleProvider serviceHub) {
        // The module's instance is returned as-is.
        NumberFormatter formatter = coreModule.provideNumberFormatter(serviceHub);
        f_2.e(formatter);
        return formatter;
    }

    @Override
    public NumberFormatter get() {
        // Asks serviceHubProvider on every call, because this class keeps no instance.
        return provideAuthService(coreModule, serviceHubProvider.get());
    }
}
