/*
 * Dagger factory for SharedPreferences: each get() takes a Context from contextProvider and asks
 * AppModule.provideAppPreferences for the preferences. The static providePreferences lets callers
 * do the same with a Context already at hand.
 */
package dk.meldenia.coopplus.core;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public SharedPreferencesFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return providePreferences(module, contextProvider.get());
  }

  public static SharedPreferences providePreferences(AppModule module, Context context) {
    SharedPreferences preferences = module.provideAppPreferences(context);
    // Fails with NullPointerException rather than returning null preferences.
    Preconditions.checkNotNullFromProvides(preferences);
    return preferences;
  }

  public static SharedPreferencesFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new SharedPreferencesFactory(module, contextProvider);
  }
}
