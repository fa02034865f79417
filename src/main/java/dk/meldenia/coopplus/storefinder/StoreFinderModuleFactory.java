/*
 * Dagger factory that exposes FilterPreferences as a Destroyable. Each get takes a
 * FilterPreferences from the provider and passes it with the PreferencesProvider module to
 * provideInstance, which returns that same preferences object typed as Destroyable.
 */
package dk.meldenia.coopplus.storefinder;

import dk.meldenia.coopplus.core.di.Destroyable;
import dk.meldenia.coopplus.storefinder.preferences.FilterPreferences;

public final class StoreFinderModuleFactory implements dagger.internal.Factory<Destroyable> {
  private final PreferencesProvider module;

  private final javax.inject.Provider<FilterPreferences> provider;

  public StoreFinderModuleFactory(PreferencesProvider module,
      javax.inject.Provider<FilterPreferences> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Destroyable get() {
    return provideInstance(module, provider.get());
  }

  public static StoreFinderModuleFactory create(PreferencesProvider module,
      javax.inject.Provider<FilterPreferences> provider) {
    return new StoreFinderModuleFactory(module, provider);
  }

  public static Destroyable provideInstance(PreferencesProvider module,
      FilterPreferences provider) {
    // The module call runs before the null check. The returned object is the input itself, so it
    // must implement Destroyable or the cast throws ClassCastException.
    module.asPreferences(provider);
    dagger.internal.Preconditions.checkNotNullFromProvides(provider);
    return (Destroyable) provider;
  }
}
