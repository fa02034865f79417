package dk.meldenia.coopplus.core.di;

import dk.meldenia.coopplus.auth.AppConfigProvider;
import dk.meldenia.coopplus.core.auth.AuthenticationListener;
import dk.meldenia.coopplus.core.notifications.FcmTokenManager;
import dk.meldenia.coopplus.core.prefs.StorePreferences;
import dk.meldenia.coopplus.profile.data.ProfileRepository;
import java.util.Set;

/**
 * Creates the logged-in component when AuthenticationManagerImpl reports a login and drops it on
 * logout, so AppComponentHolder.getAuthComponent() is null while no user is logged in.
 */
public final class DaggerComponentsManager implements AuthenticationListener {

  @Override
  public void onLoggedIn() {
    AppComponentHolder.setAuthComponent(AppComponentHolder.getComponent().mainSubcomponentFactory().create());
    AppConfigProvider.Companion.setConfig(new ScopeConfig(AppComponentHolder.getAuthComponent()));
  }

  @Override
  public void onLoggedOut() {
    AppComponentHolder.setAuthComponent(null);
    AppConfigProvider.Companion.setConfig(null);
  }

  /**
   * The logged-in component's AppConfigProvider, built on first use: a restored session is reported
   * while the authentication manager is still being built, and the logged-in objects need it.
   */
  private static final class ScopeConfig implements AppConfigProvider {
    private final AuthComponent component;

    private AppConfigProvider config;

    ScopeConfig(AuthComponent component) {
      this.component = component;
    }

    private AppConfigProvider config() {
      if (config == null) {
        config = component.appConfigProvider();
      }
      return config;
    }

    @Override
    public StorePreferences getTrackingSettings() {
      return config().getTrackingSettings();
    }

    @Override
    public FcmTokenManager getNotificationConfig() {
      return config().getNotificationConfig();
    }

    @Override
    public Set<Destroyable> getRoles() {
      return config().getRoles();
    }

    @Override
    public ProfileRepository getProfileData() {
      return config().getProfileData();
    }
  }
}
