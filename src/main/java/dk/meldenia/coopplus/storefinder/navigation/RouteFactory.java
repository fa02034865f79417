/*
 * Gives Dagger a shared factory that builds a new StoreFinderNavigator on every get, keeping none
 * between calls.
 */
package dk.meldenia.coopplus.storefinder.navigation;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class RouteFactory implements Factory<StoreFinderNavigator> {
  public static RouteFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static StoreFinderNavigator create() {
    return new StoreFinderNavigator();
  }

  @Override
  public StoreFinderNavigator get() {
    return create();
  }

  /**
   * Holds the one factory, created when getInstance first runs.
   */
  private static final class SingletonHolder {
    private static final RouteFactory INSTANCE = new RouteFactory();
  }
}
