/*
 * Supplies CoreLoggingWebService objects to Dagger: each get() resolves the Gson and
 * AuthenticationManager providers anew and calls the service constructor with them. create returns
 * a factory over the given providers, while newCoreLoggingWebService constructs from instances
 * already in hand.
 */
package dk.meldenia.coopplus.core.logging;

import com.google.gson.Gson;

import dagger.internal.Factory;

import dk.meldenia.coopplus.core.auth.AuthenticationManager;

import javax.inject.Provider;

/**
 * Builds CoreLoggingWebService from a Gson provider and an AuthenticationManager provider.
 */
public final class CoreLoggingWebService_Factory implements Factory<CoreLoggingWebService> {
    private final Provider<AuthenticationManager> authProvider;
    private final Provider<Gson> gsonProvider;

    /**
     * Parameters come in Gson-then-auth order, matching the constructor call in provideInstance;
     * the fields are declared in the opposite order, which does not affect behaviour.
     */
    public CoreLoggingWebService_Factory(Provider<Gson> gsonProvider, Provider<AuthenticationManager> authProvider) {
        this.gsonProvider = gsonProvider;
        this.authProvider = authProvider;
    }

    @Override
    public CoreLoggingWebService get() {
        return provideInstance(this.gsonProvider, this.authProvider);
    }

    public static CoreLoggingWebService provideInstance(Provider<Gson> gsonProvider, Provider<AuthenticationManager> authProvider) {
        // Each call asks both providers for an instance, so whether the service shares them
        // depends on how those providers are scoped.
        return new CoreLoggingWebService(gsonProvider.get(), authProvider.get());
    }

    public static CoreLoggingWebService_Factory create(Provider<Gson> gsonProvider, Provider<AuthenticationManager> authProvider) {
        return new CoreLoggingWebService_Factory(gsonProvider, authProvider);
    }

    public static CoreLoggingWebService newCoreLoggingWebService(Gson gson, AuthenticationManager auth) {
        return new CoreLoggingWebService(gson, auth);
    }
}
