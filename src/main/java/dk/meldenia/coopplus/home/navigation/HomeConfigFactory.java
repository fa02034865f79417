/*
 * Stateless Dagger factory for NavDirectionsRelay. The shared factory comes from a lazily loaded
 * holder class, and each get or create call returns a new relay.
 */
package dk.meldenia.coopplus.home.navigation;

public final class HomeConfigFactory implements dagger.internal.Factory<NavDirectionsRelay> {

  private static final class Holder {

    private static final HomeConfigFactory INSTANCE = new HomeConfigFactory();
  }

  public static HomeConfigFactory getInstance() {
    return Holder.INSTANCE;
  }

  public static NavDirectionsRelay create() {
    return new NavDirectionsRelay();
  }

  @Override
  public NavDirectionsRelay get() {
    return create();
  }
}
