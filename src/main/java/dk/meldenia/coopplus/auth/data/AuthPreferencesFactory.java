/*
 * Builds AuthPreferences by wrapping whatever SharedPreferences the injected provider returns;
 * create makes the factory, and each get call resolves the provider and passes the result to the
 * static provideAuthPreferences.
 */
package dk.meldenia.coopplus.auth.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthPreferencesFactory implements Factory<AuthPreferences> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AuthPreferencesFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AuthPreferences get() {
    // The SharedPreferences provider is asked again on every call, so whether instances are reused
    // depends on how that binding is scoped.
    return provideAuthPreferences(sharedPreferencesProvider.get());
  }

  public static AuthPreferencesFactory create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AuthPreferencesFactory(sharedPreferencesProvider);
  }

  public static AuthPreferences provideAuthPreferences(SharedPreferences sharedPreferences) {
    return new AuthPreferences(sharedPreferences);
  }
}
