/*
 * Dagger factory that builds an UnMannedStorePreferences from the Context its provider supplies.
 * get asks the provider for a Context on each call and passes it to newInstance, and because
 * newInstance always uses new, every call returns a separate instance. create and newInstance let
 * generated components build either the factory or the object directly.
 */
package dk.meldenia.coopplus.scanpay.core.unmannedstore;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * @see dk.meldenia.coopplus.scanpay.core.unmannedstore.UnMannedStorePreferences
 */
public final class UnMannedStoreCacheFactory implements Factory<UnMannedStorePreferences> {
  private final Provider<Context> contextProvider;

  public UnMannedStoreCacheFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UnMannedStorePreferences get() {
    return newInstance(contextProvider.get());
  }

  public static UnMannedStoreCacheFactory create(Provider<Context> contextProvider) {
    return new UnMannedStoreCacheFactory(contextProvider);
  }

  public static UnMannedStorePreferences newInstance(Context context) {
    return new UnMannedStorePreferences(context);
  }
}
