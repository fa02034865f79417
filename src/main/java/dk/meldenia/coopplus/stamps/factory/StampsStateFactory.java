/*
 * Dagger factory that creates a new StampsNavigationFactory on each get() or newInstance() call,
 * while getInstance() always returns the single factory held in the lazily loaded Holder.
 */
package dk.meldenia.coopplus.stamps.factory;

public final class StampsStateFactory implements dagger.internal.Factory<StampsNavigationFactory> {

  @Override
  public StampsNavigationFactory get() {
    return newInstance();
  }

  public static StampsStateFactory getInstance() {
    return Holder.INSTANCE;
  }

  public static StampsNavigationFactory newInstance() {
    return new StampsNavigationFactory();
  }

  private static final class Holder {

    private static final StampsStateFactory INSTANCE = new StampsStateFactory();
  }
}
