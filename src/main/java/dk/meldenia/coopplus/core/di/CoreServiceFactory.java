/*
 * Builds the NumberFormatter binding. get() takes a ZoneLocaleProvider from its provider and
 * passes it to AppModule.provideNumberFormatter, and the result is null-checked and returned.
 */
package dk.meldenia.coopplus.core.di;

import dk.meldenia.coopplus.core.money.NumberFormatter;
import dk.meldenia.coopplus.core.services.ZoneLocaleProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreServiceFactory implements Factory<NumberFormatter> {
    private final AppModule coreModule;
    /**
     * Read once per get() call, so every formatter request also triggers a new ZoneLocaleProvider
     * request.
     */
    private final Provider<ZoneLocaleProvider> serviceHubProvider;

    public CoreServiceFactory(AppModule coreModule, Provider<ZoneLocaleProvider> serviceHubProvider) {
        this.coreModule = coreModule;
        this.serviceHubProvider = serviceHubProvider;
    }

    public static CoreServiceFactory create(AppModule coreModule, Provider<ZoneLocaleProvider> serviceHubProvider) {
        return new CoreServiceFactory(coreModule, serviceHubProvider);
    }

    /**
     * Returns the module's NumberFormatter for the given ZoneLocaleProvider, and throws a
     * NullPointerException if the module returns null.
     */
    public static NumberFormatter provideAuthService(AppModule coreModule, ZoneLocaleProvider serviceHub) {
        NumberFormatter formatter = coreModule.provideNumberFormatter(serviceHub);
        Preconditions.checkNotNullFromProvides(formatter);
        return formatter;
    }

    @Override
    public NumberFormatter get() {
        return provideAuthService(coreModule, serviceHubProvider.get());
    }
}
