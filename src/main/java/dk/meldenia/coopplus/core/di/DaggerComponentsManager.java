package dk.meldenia.coopplus.core.di;

import dk.meldenia.coopplus.auth.AppConfigProvider;
import dk.meldenia.coopplus.core.auth.AuthenticationListener;
import dk.meldenia.coopplus.core.notifications.FcmTokenManager;
import dk.meldenia.coopplus.core.notifications.UserPreferencesProvider;
import dk.meldenia.coopplus.core.prefs.StorePreferences;
import dk.meldenia.coopplus.core.tracking.TrackingComponent;
import dk.meldenia.coopplus.core.uuid.UuidServiceProvider;
import dk.meldenia.coopplus.profile.data.ProfileRepository;
import java.util.Set;

/**
 * Creates the logged-in component when AuthenticationManagerImpl reports a login and drops it on
 * logout, so AppComponentHolder.getAuthComponent() is null while no user is logged in. The holders
 * that follow the scope (tracking parameters, app keys, the user's preferences) get it too.
 */
public final class DaggerComponentsManager implements AuthenticationListener {

  @Override
  public void onLoggedIn() {
    AppComponentHolder.setAuthComponent(AppComponentHolder.getComponent().mainSubcomponentFactory().create());
    AuthComponent component = AppComponentHolder.getAuthComponent();
    ScopeConfig config = new ScopeConfig(component);
    AppConfigProvider.Companion.setConfig(config);
    UserPreferencesProvider.Companion.setProvider(config);
    TrackingComponent.ComponentHolder.setComponent(component);
    UuidServiceProvider.Companion.setProvider(component);
  }

  @Override
  public void onLoggedOut() {
    AppComponentHolder.setAuthComponent(null);
    AppConfigProvider.Companion.setConfig(null);
    UserPreferencesProvider.Companion.setProvider(null);
    TrackingComponent.ComponentHolder.setComponent(AppComponentHolder.getComponent());
    UuidServiceProvider.Companion.setProvider(null);
  }

  /**
   * The logged-in component's AppConfigProvider, built on first use: a restored session is reported
   * while the authentication manager is still being built, and the logged-in objects need it. Its
   * tracking settings are the user's preferences FcmTokenRegistrar reads.
   */
  private static final class ScopeConfig implements AppConfigProvider, UserPreferencesProvider {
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
