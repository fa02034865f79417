/*
 * Builds StoreLocator instances from a LocationProvider, Android's PowerManager and a
 * StoresRepository. get() resolves the three providers and passes the values to newInstance, which
 * calls the StoreLocator constructor. create wraps the constructor, and newInstance serves callers
 * that already have the three objects. Each get() builds a new locator.
 */
package dk.meldenia.coopplus.scanpay.selfscan.location;

import android.os.PowerManager;

import dk.meldenia.coopplus.core.services.LocationProvider;
import dk.meldenia.coopplus.stores.factory.StoresRepository;

/**
 * Factory implementation for {@link dk.meldenia.coopplus.scanpay.selfscan.location.StoreLocator}.
 */
public final class LocationServiceFactory implements dagger.internal.Factory<StoreLocator> {

  private final javax.inject.Provider<LocationProvider> locationProvider;

  private final javax.inject.Provider<PowerManager> powerManager;

  private final javax.inject.Provider<StoresRepository> storeRepository;

  /**
   * Stores the providers unresolved, so no PowerManager or repository is obtained until get().
   */
  public LocationServiceFactory(javax.inject.Provider<LocationProvider> locationProvider,
      javax.inject.Provider<PowerManager> powerManager, javax.inject.Provider<StoresRepository> storeRepository) {
    this.locationProvider = locationProvider;
    this.powerManager = powerManager;
    this.storeRepository = storeRepository;
  }

  @Override
  public StoreLocator get() {
    // Resolves in constructor order: location provider, power manager, then store repository.
    return newInstance(locationProvider.get(), powerManager.get(), storeRepository.get());
  }

  public static LocationServiceFactory create(javax.inject.Provider<LocationProvider> locationProvider,
      javax.inject.Provider<PowerManager> powerManager, javax.inject.Provider<StoresRepository> storeRepository) {
    return new LocationServiceFactory(locationProvider, powerManager, storeRepository);
  }

  public static StoreLocator newInstance(LocationProvider locationProvider,
      PowerManager powerManager, StoresRepository storeRepository) {
    return new StoreLocator(locationProvider, powerManager, storeRepository);
  }
}
