/*
 * Produces FcmTokenManager instances for Dagger from a NotificationsWebService, a UserSession and
 * StorePreferences. Each get() call reads all three providers and constructs a fresh manager with
 * them. This class keeps no instance, so any sharing must come from how the binding is scoped.
 */
package dk.meldenia.coopplus.core.notifications;

import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.prefs.StorePreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsRepositoryFactory implements Factory<FcmTokenManager> {
  private final Provider<NotificationsWebService> webServiceProvider;

  private final Provider<UserSession> userProvider;

  private final Provider<StorePreferences> settingsProvider;

  public NotificationsRepositoryFactory(
          Provider<NotificationsWebService> webServiceProvider,
          Provider<UserSession> userProvider,
          Provider<StorePreferences> settingsProvider) {
    this.webServiceProvider = webServiceProvider;
    this.userProvider = userProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public FcmTokenManager get() {
    // Constructor argument order is web service, session, preferences, and create() and
    // newInstance() keep the same order.
    return new FcmTokenManager(webServiceProvider.get(), userProvider.get(), settingsProvider.get());
  }

  public static NotificationsRepositoryFactory create(
          Provider<NotificationsWebService> webServiceProvider,
          Provider<UserSession> userProvider,
          Provider<StorePreferences> settingsProvider) {
    return new NotificationsRepositoryFactory(webServiceProvider, userProvider, settingsProvider);
  }

  /**
   * Proxies {@link FcmTokenManager#FcmTokenManager}.
   */
  public static FcmTokenManager newInstance(
          NotificationsWebService webService,
          UserSession user,
          StorePreferences settings) {
    // Builds directly from supplied objects, bypassing providers, for callers that already hold
    // the three dependencies.
    return new FcmTokenManager(webService, user, settings);
  }
}
