/*
 * Builds a CardExpirePrefs from SharedPreferences for Dagger: the constructor only stores the
 * provider, and each get() call pulls the preferences from it at that moment and passes them to
 * provideInstance, which constructs a new CardExpirePrefs every time, so nothing is cached here.
 */
package dk.meldenia.coopplus.payment.data.card;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CardStoreFactory implements Factory<CardExpirePrefs> {
  private final Provider<SharedPreferences> preferencesProvider;

  public CardStoreFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static CardStoreFactory create(Provider<SharedPreferences> preferencesProvider) {
    return new CardStoreFactory(preferencesProvider);
  }

  public static CardExpirePrefs provideInstance(SharedPreferences preferences) {
    return new CardExpirePrefs(preferences);
  }

  @Override
  public CardExpirePrefs get() {
    return provideInstance(preferencesProvider.get());
  }
}
