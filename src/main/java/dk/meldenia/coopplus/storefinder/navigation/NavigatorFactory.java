/*
 * Gives Dagger a shared factory that builds a new StoreFinderDestinations on every get, keeping
 * none between calls.
 */
package dk.meldenia.coopplus.storefinder.navigation;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class NavigatorFactory implements Factory<StoreFinderDestinations> {
  public static NavigatorFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static StoreFinderDestinations create() {
    return new StoreFinderDestinations();
  }

  @Override
  public StoreFinderDestinations get() {
    return create();
  }

  /**
   * Holds the one factory, created when getInstance first runs.
   */
  private static final class SingletonHolder {
    private static final NavigatorFactory INSTANCE = new NavigatorFactory();
  }
}
