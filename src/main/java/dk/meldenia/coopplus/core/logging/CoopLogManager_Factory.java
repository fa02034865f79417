/*
 * Builds CoopLogManager instances for Dagger: get() resolves the database and web service from the
 * two stored providers on each call and passes them to the CoopLogManager constructor. create
 * wraps providers into a factory, while newCoopLogManager takes dependencies that are already
 * resolved.
 */
package dk.meldenia.coopplus.core.logging;

import dagger.internal.Factory;

import dk.meldenia.coopplus.core.database.CoopDatabase;

import javax.inject.Provider;

public final class CoopLogManager_Factory implements Factory<CoopLogManager> {
    private final Provider<CoopDatabase> databaseProvider;
    private final Provider<CoreLoggingWebService> serviceProvider;

    public CoopLogManager_Factory(Provider<CoopDatabase> databaseProvider, Provider<CoreLoggingWebService> serviceProvider) {
        this.databaseProvider = databaseProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public CoopLogManager get() {
        return provideInstance(this.databaseProvider, this.serviceProvider);
    }

    /**
     * Calls get() on each provider at this moment, so the manager receives whatever instances
     * those providers return now.
     */
    public static CoopLogManager provideInstance(Provider<CoopDatabase> databaseProvider, Provider<CoreLoggingWebService> serviceProvider) {
        return new CoopLogManager(databaseProvider.get(), serviceProvider.get());
    }

    public static CoopLogManager_Factory create(Provider<CoopDatabase> databaseProvider, Provider<CoreLoggingWebService> serviceProvider) {
        return new CoopLogManager_Factory(databaseProvider, serviceProvider);
    }

    /**
     * Skips the providers entirely and constructs directly from the given dependencies.
     */
    public static CoopLogManager newCoopLogManager(CoopDatabase database, CoreLoggingWebService service) {
        return new CoopLogManager(database, service);
    }
}
