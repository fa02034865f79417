package dk.meldenia.coopplus.core.notifications;

import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.prefs.StorePreferences;

import h.b.d;

import k.a.a;

/**
 * Builds an FcmTokenManager from the web service, the UserSession and StorePreferences.
 */
public final class NotificationsRepositoryFactory implements d<FcmTokenManager> {
  private final a<NotificationsWebService> webServiceProvider;

  private final a<UserSession> userProvider;

  private final a<StorePreferences> settingsProvider;

  public NotificationsRepositoryFactory(
          a<NotificationsWebService> webServiceProvider,
          a<UserSession> userProvider,
          a<StorePreferences> settingsProvider) {
    this.webServiceProvider = webServiceProvider;
    this.userProvider = userProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public FcmTokenManager get() {
    // The order matches newInstance: web service, user session, store preferences. Each call
    // builds a new manager.
    return new FcmTokenManager(webServiceProvider.get(), userProvider.get(), settingsProvider.get());
  }

  public static NotificationsRepositoryFactory create(
          a<NotificationsWebService> webServiceProvider,
          a<UserSession> userProvider,
          a<StorePreferences> settingsProvider) {
    return new NotificationsRepositoryFactory(webServiceProvider, userProvider, settingsProvider);
  }

  /**
   * Proxies {@link FcmTokenManager#FcmTokenManager}.
   */
  public static FcmTokenManager newInstance(
          NotificationsWebService webService,
          UserSession user,
          StorePreferences settings) {
    return new FcmTokenManager(webService, user, settings);
  }
}
