package dk.meldenia.coopplus.core.tracking;

import android.app.Application;

import dk.meldenia.coopplus.core.auth.AuthenticationManager;

import java.util.Set;

/**
 * Each get() yields a new TrackingManager. The listener set from listenersProvider is passed
 * through whole, so whoever supplies that provider decides which services it holds.
 */
public final class TrackingControllerFactory implements h.b.d<TrackingManager> {
  private final k.a.a<Set<TrackingService>> listenersProvider;
  private final k.a.a<AuthenticationManager> authManagerProvider;
  private final k.a.a<Application> applicationProvider;

  public TrackingControllerFactory(k.a.a<Set<TrackingService>> listenersProvider, k.a.a<AuthenticationManager> authManagerProvider, k.a.a<Application> applicationProvider) {
    this.listenersProvider = listenersProvider;
    this.authManagerProvider = authManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  public static TrackingControllerFactory create(k.a.a<Set<TrackingService>> listenersProvider, k.a.a<AuthenticationManager> authManagerProvider, k.a.a<Application> applicationProvider) {
    return new TrackingControllerFactory(listenersProvider, authManagerProvider, applicationProvider);
  }

  /**
   * Static, so a caller that already holds all three values can build a TrackingManager without a
   * factory instance.
   */
  public static TrackingManager newInstance(Set<TrackingService> listeners, AuthenticationManager authManager, Application app) {
    return new TrackingManager(listeners, authManager, app);
  }

  @Override
  public TrackingManager get() {
    return newInstance(listenersProvider.get(), authManagerProvider.get(), applicationProvider.get());
  }
}
