/*
 * Hands out a fresh Co2Navigator on every get() and needs no dependencies; getInstance returns one
 * shared factory, built when its holder class first loads.
 */
package dk.meldenia.coopplus.co2.di;

public final class CO2StoreFactory implements dagger.internal.Factory<Co2Navigator> {
  @Override
  public Co2Navigator get() {
    return newInstance();
  }

  public static CO2StoreFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static Co2Navigator newInstance() {
    return new Co2Navigator();
  }

  private static final class InstanceHolder {
    private static final CO2StoreFactory INSTANCE = new CO2StoreFactory();
  }
}
