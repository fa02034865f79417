/*
 * Builds TrackingManager instances for dependency injection from a provided set of TrackingService
 * listeners, the authentication manager and the Application. get resolves all three providers on
 * each call. newInstance skips the providers for callers that already hold the objects.
 */
package dk.meldenia.coopplus.core.tracking;

import android.app.Application;

import dk.meldenia.coopplus.core.auth.AuthenticationManager;

import java.util.Set;

public final class TrackingControllerFactory implements dagger.internal.Factory<TrackingManager> {
  /**
   * Provides the whole set of listeners at once, and this factory passes it on to TrackingManager
   * as given.
   */
  private final javax.inject.Provider<Set<TrackingService>> listenersProvider;
  private final javax.inject.Provider<AuthenticationManager> authManagerProvider;
  private final javax.inject.Provider<Application> applicationProvider;

  public TrackingControllerFactory(javax.inject.Provider<Set<TrackingService>> listenersProvider, javax.inject.Provider<AuthenticationManager> authManagerProvider, javax.inject.Provider<Application> applicationProvider) {
    this.listenersProvider = listenersProvider;
    this.authManagerProvider = authManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  public static TrackingControllerFactory create(javax.inject.Provider<Set<TrackingService>> listenersProvider, javax.inject.Provider<AuthenticationManager> authManagerProvider, javax.inject.Provider<Application> applicationProvider) {
    return new TrackingControllerFactory(listenersProvider, authManagerProvider, applicationProvider);
  }

  public static TrackingManager newInstance(Set<TrackingService> listeners, AuthenticationManager authManager, Application app) {
    return new TrackingManager(listeners, authManager, app);
  }

  @Override
  public TrackingManager get() {
    // Each call yields a new TrackingManager, and the providers are queried in argument order.
    return newInstance(listenersProvider.get(), authManagerProvider.get(), applicationProvider.get());
  }
}
