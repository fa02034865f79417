package dk.meldenia.coopplus.core.di;

import dk.meldenia.coopplus.CoopApp;
import dk.meldenia.coopplus.auth.AppConfigProvider;
import dk.meldenia.coopplus.core.cache.KeyValueStore;
import dk.meldenia.coopplus.core.prefs.StorePreferences;
import dk.meldenia.coopplus.core.tracking.TrackingComponent;
import dk.meldenia.coopplus.core.uuid.UuidServiceProvider;

/**
 * The component that exists while a user is logged in. CoopApp is injected from it instead of
 * from AppComponent while authenticated.
 */
public interface AuthComponent extends TrackingComponent, UuidServiceProvider {
  void inject(CoopApp app);

  StorePreferences getStorePreferences();

  /**
   * The sync timestamps of the logged-in user's caches, by cache key.
   */
  KeyValueStore timestamps();

  /**
   * The logged-in objects the authentication manager reads through AppConfigProvider.
   */
  AppConfigProvider appConfigProvider();

  interface Builder {
    AuthComponent build();
  }

  interface MainSubcomponentBuilder {
    AuthComponent build();
  }
}
