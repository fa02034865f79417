package dk.meldenia.coopplus.core.di;

import dk.meldenia.coopplus.CoopApp;
import dk.meldenia.coopplus.core.prefs.StorePreferences;

/**
 * The component that exists while a user is logged in. CoopApp is injected from it instead of
 * from AppComponent while authenticated.
 */
public interface AuthComponent {
  void inject(CoopApp app);

  StorePreferences getStorePreferences();
}
