/*
 * Builds a DefaultFeatureManager from six injected dependencies. The constructor and create only
 * store the six Providers, and nothing is resolved until get is called. get pulls one value from
 * each Provider in declaration order and hands them to newInstance. newInstance calls the
 * DefaultFeatureManager constructor directly, so code that already holds the dependencies can
 * build a manager without any Provider. Each get call returns a new manager because the factory
 * keeps no cached instance.
 */
package dk.meldenia.coopplus.featureimpl;

import dk.meldenia.coopplus.core.auth.AuthenticationManager;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.features.FeaturePreferences;
import dk.meldenia.coopplus.core.features.FeatureRepository;
import dk.meldenia.coopplus.core.features.SplitFeatureClient;
import dk.meldenia.coopplus.core.uuid.UuidManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DefaultFeatureManagerFactory implements Factory<DefaultFeatureManager> {

    /**
     * The fields hold the Providers, not their values, so every get call asks each Provider again;
     * whether repeated calls return the same object is up to each Provider.
     */
    private final Provider<FeaturePreferences> sessionProvider;
    private final Provider<UuidManager> tokenStore;
    private final Provider<AuthenticationManager> authenticationManager;
    private final Provider<SplitFeatureClient> permissions;
    private final Provider<FeatureRepository> featureFlags;
    private final Provider<UserSession> roleProvider;

    public DefaultFeatureManagerFactory(
        Provider<FeaturePreferences> sessionProvider,
        Provider<UuidManager> tokenStore,
        Provider<AuthenticationManager> authenticationManager,
        Provider<SplitFeatureClient> permissions,
        Provider<FeatureRepository> featureFlags,
        Provider<UserSession> roleProvider
    ) {
        this.sessionProvider = sessionProvider;
        this.tokenStore = tokenStore;
        this.authenticationManager = authenticationManager;
        this.permissions = permissions;
        this.featureFlags = featureFlags;
        this.roleProvider = roleProvider;
    }

    @Override
    public DefaultFeatureManager get() {
        // Providers are queried left to right in argument order, so building one dependency
        // finishes before the next is requested. A Provider that throws stops construction before
        // the DefaultFeatureManager constructor runs.
        return newInstance(
                sessionProvider.get(),
                tokenStore.get(),
                authenticationManager.get(),
                permissions.get(),
                featureFlags.get(),
                roleProvider.get());
    }

    public static DefaultFeatureManagerFactory create(
        Provider<FeaturePreferences> sessionProvider,
        Provider<UuidManager> tokenStore,
        Provider<AuthenticationManager> authenticationManager,
        Provider<SplitFeatureClient> permissions,
        Provider<FeatureRepository> featureFlags,
        Provider<UserSession> roleProvider
    ) {
        return new DefaultFeatureManagerFactory(
                sessionProvider, tokenStore, authenticationManager, permissions, featureFlags, roleProvider);
    }

    /**
     * Arguments pass by position, so keep this order equal to the DefaultFeatureManager
     * constructor. Match by type, not name: for example, sessionProvider is a FeaturePreferences and
     * roleProvider a UserSession.
     */
    public static DefaultFeatureManager newInstance(
        FeaturePreferences sessionProvider,
        UuidManager tokenStore,
        AuthenticationManager authenticationManager,
        SplitFeatureClient permissions,
        FeatureRepository featureFlags,
        UserSession roleProvider
    ) {
        return new DefaultFeatureManager(
                sessionProvider, tokenStore, authenticationManager, permissions, featureFlags, roleProvider);
    }
}
