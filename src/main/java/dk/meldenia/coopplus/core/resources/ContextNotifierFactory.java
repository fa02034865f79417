/*
 * Supplies ResourceLookup objects to dependency injection by taking a Context from the provider
 * and wrapping it. newInstance builds one from a Context the caller already has.
 */
package dk.meldenia.coopplus.core.resources;

import android.content.Context;

public final class ContextNotifierFactory implements dagger.internal.Factory<ResourceLookup> {
  private final javax.inject.Provider<Context> contextProvider;

  public ContextNotifierFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextNotifierFactory create(javax.inject.Provider<Context> contextProvider) {
    return new ContextNotifierFactory(contextProvider);
  }

  public static ResourceLookup newInstance(Context context) {
    return new ResourceLookup(context);
  }

  @Override
  public ResourceLookup get() {
    // Fetches the Context again on each call and returns a fresh ResourceLookup, so any sharing is
    // up to the provider.
    return newInstance(contextProvider.get());
  }
}
