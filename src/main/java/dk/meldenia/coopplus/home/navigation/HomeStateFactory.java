/*
 * Stateless Dagger factory for HomeNavigationFactory. One shared factory lives in a lazily loaded
 * holder, and every get or create returns a new instance.
 */
package dk.meldenia.coopplus.home.navigation;

public final class HomeStateFactory implements dagger.internal.Factory<HomeNavigationFactory> {

  private static final class Holder {

    private static final HomeStateFactory INSTANCE = new HomeStateFactory();
  }

  public static HomeStateFactory getInstance() {
    return Holder.INSTANCE;
  }

  public static HomeNavigationFactory create() {
    return new HomeNavigationFactory();
  }

  @Override
  public HomeNavigationFactory get() {
    return create();
  }
}
