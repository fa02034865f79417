/*
 * Dagger factory that builds a StorageChecker from a Context, an AuthenticationManager,
 * FeatureToggles and a RemoteLog provider. The constructor and create only store the four
 * providers, so nothing is resolved until get runs. get then resolves the first three providers
 * and passes them to newInstance. Callers that already hold the values can call newInstance
 * directly, without a factory.
 */
package dk.meldenia.coopplus.utils;

import android.content.Context;
import dk.meldenia.coopplus.core.auth.AuthenticationManager;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.logging.RemoteLog;

/**
 * Every get() call makes a new StorageChecker. The remote log is handed on as its provider, as the
 * StorageChecker constructor takes it.
 */
public final class StorageCheckerFactory implements dagger.internal.Factory<StorageChecker> {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<AuthenticationManager> authenticationManagerProvider;

  private final javax.inject.Provider<FeatureToggles> featureManagerProvider;

  private final javax.inject.Provider<RemoteLog> remoteLogProvider;

  public StorageCheckerFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<AuthenticationManager> authenticationManagerProvider,
      javax.inject.Provider<FeatureToggles> featureManagerProvider, javax.inject.Provider<RemoteLog> remoteLogProvider) {
    this.contextProvider = contextProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.remoteLogProvider = remoteLogProvider;
  }

  public static StorageCheckerFactory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<AuthenticationManager> authenticationManagerProvider,
      javax.inject.Provider<FeatureToggles> featureManagerProvider, javax.inject.Provider<RemoteLog> remoteLogProvider) {
    return new StorageCheckerFactory(contextProvider, authenticationManagerProvider, featureManagerProvider,
        remoteLogProvider);
  }

  public static StorageChecker newInstance(Context context, AuthenticationManager authenticationManager,
      FeatureToggles featureManager, javax.inject.Provider<RemoteLog> remoteLogProvider) {
    return new StorageChecker(context, authenticationManager, featureManager, remoteLogProvider);
  }

  @Override
  public StorageChecker get() {
    // The three providers are read afresh on each call, in the order context, authentication
    // manager, feature toggles; the remote log provider is passed on without being resolved here.
    return newInstance(contextProvider.get(), authenticationManagerProvider.get(), featureManagerProvider.get(),
        remoteLogProvider);
  }
}
