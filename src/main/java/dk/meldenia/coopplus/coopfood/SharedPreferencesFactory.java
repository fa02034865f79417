/*
 * Supplies SharedPreferences by passing a Context from a provider to
 * CoopFoodModule.provideSharedPreferences. get() resolves the context on every call and delegates
 * to the static provideSharedPreferences.
 */
package dk.meldenia.coopplus.coopfood;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferencesFactory implements dagger.internal.Factory<SharedPreferences> {
  private final CoopFoodModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public SharedPreferencesFactory(CoopFoodModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The context is fetched on each call, so which Context the module sees follows the provider's
    // scoping.
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static SharedPreferencesFactory create(CoopFoodModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new SharedPreferencesFactory(module, contextProvider);
  }

  /**
   * Being static, this can be called without a factory instance. The module's result is passed to
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static SharedPreferences provideSharedPreferences(CoopFoodModule instance,
      Context context) {
    SharedPreferences preferences = instance.provideSharedPreferences(context);
    // A null result from the module throws a NullPointerException here instead of reaching
    // consumers.
    dagger.internal.Preconditions.checkNotNullFromProvides(preferences);
    return preferences;
  }
}
