/*
 * Dagger factory that builds a new StampsNavigator on every get() or newInstance() call, while the
 * factory itself is one shared instance created lazily by Holder.
 */
package dk.meldenia.coopplus.stamps.factory;

public final class StampsListStateFactory implements dagger.internal.Factory<StampsNavigator> {

  @Override
  public StampsNavigator get() {
    return newInstance();
  }

  public static StampsListStateFactory getInstance() {
    return Holder.INSTANCE;
  }

  public static StampsNavigator newInstance() {
    return new StampsNavigator();
  }

  private static final class Holder {

    private static final StampsListStateFactory INSTANCE = new StampsListStateFactory();
  }
}
