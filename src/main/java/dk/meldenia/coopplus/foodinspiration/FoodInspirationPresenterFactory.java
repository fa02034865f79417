/*
 * Dagger factory that returns a new FoodInspirationNavigator on every get() through the static
 * create(); a single shared factory instance is kept in a nested holder class that the JVM
 * initialises lazily on the first getInstance() call.
 */
package dk.meldenia.coopplus.foodinspiration;

import dagger.internal.Factory;

public final class FoodInspirationPresenterFactory implements Factory<FoodInspirationNavigator> {

  public static FoodInspirationPresenterFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static FoodInspirationNavigator create() {
    return new FoodInspirationNavigator();
  }

  private static final class SingletonHolder {
    private static final FoodInspirationPresenterFactory INSTANCE = new FoodInspirationPresenterFactory();
  }

  @Override
  public FoodInspirationNavigator get() {
    return create();
  }
}
