/*
 * Supplies a new Co2NavigationFactory on each get() call; the factory itself is one shared
 * instance, created the first time the nested holder class is loaded.
 */
package dk.meldenia.coopplus.co2.di;

public final class CO2RepositoryFactory implements dagger.internal.Factory<Co2NavigationFactory> {
  @Override
  public Co2NavigationFactory get() {
    return newInstance();
  }

  public static CO2RepositoryFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static Co2NavigationFactory newInstance() {
    return new Co2NavigationFactory();
  }

  private static final class InstanceHolder {
    private static final CO2RepositoryFactory INSTANCE = new CO2RepositoryFactory();
  }
}
