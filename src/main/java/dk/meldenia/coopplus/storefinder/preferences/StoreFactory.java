/*
 * Builds FilterPreferences for Dagger from a Context. get fetches the Context from the provider on
 * each call and builds a new instance through newStore, which callers can also use directly with a
 * Context they already hold.
 */
package dk.meldenia.coopplus.storefinder.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class StoreFactory implements Factory<FilterPreferences> {
  private final Provider<Context> contextProvider;

  public StoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static StoreFactory create(Provider<Context> contextProvider) {
    return new StoreFactory(contextProvider);
  }

  public static FilterPreferences newStore(Context context) {
    return new FilterPreferences(context);
  }

  @Override
  public FilterPreferences get() {
    return newStore(contextProvider.get());
  }
}
