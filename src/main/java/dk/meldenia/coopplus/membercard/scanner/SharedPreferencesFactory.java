/*
 * Supplies MemberCardPreferences by wrapping the SharedPreferences from its provider. Each get()
 * builds a new wrapper around whatever instance the provider returns.
 */
package dk.meldenia.coopplus.membercard.scanner;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<MemberCardPreferences> {

  private final Provider<SharedPreferences> preferencesProvider;

  public SharedPreferencesFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static SharedPreferencesFactory create(Provider<SharedPreferences> preferencesProvider) {
    return new SharedPreferencesFactory(preferencesProvider);
  }

  /**
   * Can be called without a factory instance, and get() delegates here.
   */
  public static MemberCardPreferences provideInstance(SharedPreferences sharedPreferences) {
    return new MemberCardPreferences(sharedPreferences);
  }

  @Override
  public MemberCardPreferences get() {


    return provideInstance(preferencesProvider.get());


  }

}
