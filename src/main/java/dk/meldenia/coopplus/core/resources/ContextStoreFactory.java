/*
 * Supplies DimensionResolver objects to dependency injection by taking a Context from the provider
 * and wrapping it. newInstance builds one from a Context the caller already has.
 */
package dk.meldenia.coopplus.core.resources;

import android.content.Context;

public final class ContextStoreFactory implements dagger.internal.Factory<DimensionResolver> {
  private final javax.inject.Provider<Context> contextProvider;

  public ContextStoreFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextStoreFactory create(javax.inject.Provider<Context> contextProvider) {
    return new ContextStoreFactory(contextProvider);
  }

  public static DimensionResolver newInstance(Context context) {
    return new DimensionResolver(context);
  }

  @Override
  public DimensionResolver get() {
    // Fetches the Context again on each call and returns a fresh DimensionResolver, so any sharing
    // is up to the provider.
    return newInstance(contextProvider.get());
  }
}
