/*
 * Supplies StringResolver objects to dependency injection by taking a Context from the provider
 * and wrapping it. newInstance builds one from a Context the caller already has.
 */
package dk.meldenia.coopplus.core.resources;

import android.content.Context;

public final class ContextServiceFactory implements dagger.internal.Factory<StringResolver> {
  private final javax.inject.Provider<Context> contextProvider;

  public ContextServiceFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextServiceFactory create(javax.inject.Provider<Context> contextProvider) {
    return new ContextServiceFactory(contextProvider);
  }

  public static StringResolver newInstance(Context context) {
    return new StringResolver(context);
  }

  @Override
  public StringResolver get() {
    // Fetches the Context again on each call and returns a fresh StringResolver, so any sharing is
    // up to the provider.
    return newInstance(contextProvider.get());
  }
}
