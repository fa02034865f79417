/*
 * Adapts the PaymentSettingsNavigator constructor to the dagger.internal.Factory contract, with
 * one StorePreferences source resolved on each get().
 */
package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.core.prefs.StorePreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NavigationHostFactory implements Factory<PaymentSettingsNavigator> {
  private final Provider<StorePreferences> userPreferencesProvider;

  public NavigationHostFactory(Provider<StorePreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static NavigationHostFactory create(Provider<StorePreferences> userPreferencesProvider) {
    return new NavigationHostFactory(userPreferencesProvider);
  }

  public static PaymentSettingsNavigator newInstance(StorePreferences userPreferences) {
    return new PaymentSettingsNavigator(userPreferences);
  }

  @Override
  public PaymentSettingsNavigator get() {
    // Builds a new navigator per call. The factory keeps no instance between calls.
    return newInstance(userPreferencesProvider.get());
  }
}
