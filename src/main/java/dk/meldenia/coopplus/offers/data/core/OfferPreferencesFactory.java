/*
 * Builds an OfferPreferences from a SharedPreferences for Dagger. get resolves the provider on
 * every call and hands the result to newInstance, which callers that already hold a
 * SharedPreferences can also call directly.
 */
package dk.meldenia.coopplus.offers.data.core;

import android.content.SharedPreferences;

public final class OfferPreferencesFactory implements dagger.internal.Factory<OfferPreferences> {
  private final javax.inject.Provider<SharedPreferences> preferencesProvider;

  public OfferPreferencesFactory(javax.inject.Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static OfferPreferencesFactory create(javax.inject.Provider<SharedPreferences> preferencesProvider) {
    return new OfferPreferencesFactory(preferencesProvider);
  }

  public static OfferPreferences newInstance(SharedPreferences preferences) {
    return new OfferPreferences(preferences);
  }

  @Override public OfferPreferences get() {
    return newInstance(preferencesProvider.get());
  }
}
