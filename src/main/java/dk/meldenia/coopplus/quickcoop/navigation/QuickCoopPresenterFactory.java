/*
 * Supplies QuickCoopNavigator instances, which need no dependencies, through a singleton factory
 * created on the first instance() call.
 */
package dk.meldenia.coopplus.quickcoop.navigation;

import dagger.internal.Factory;

public final class QuickCoopPresenterFactory implements Factory<QuickCoopNavigator> {
  public static QuickCoopPresenterFactory instance() {
    return SingletonHolder.INSTANCE;
  }

  @Override
  public QuickCoopNavigator get() {
    // Each call returns a new navigator, and only the factory is shared.
    return newInstance();
  }

  public static QuickCoopNavigator newInstance() {
    return new QuickCoopNavigator();
  }

  private static final class SingletonHolder {
    private static final QuickCoopPresenterFactory INSTANCE = new QuickCoopPresenterFactory();
  }
}
