package dk.meldenia.coopplus.scanpay.selfscan.location;

import android.os.PowerManager;

import dk.meldenia.coopplus.core.services.LocationProvider;
import dk.meldenia.coopplus.stores.factory.StoresRepository;

/**
 * Factory implementation for {@link dk.meldenia.coopplus.scanpay.selfscan.location.StoreLocator}.
 */
public final class LocationServiceFactory implements h.b.d<StoreLocator> {

  private final k.a.a<LocationProvider> locationProvider;

  private final k.a.a<PowerManager> powerManager;

  private final k.a.a<StoresRepository> storeRepository;

  /**
   * Stores the three references; none is resolved here.
   */
  public LocationServiceFactory(k.a.a<LocationProvider> locationProvider,
      k.a.a<PowerManager> powerManager, k.a.a<StoresRepository> storeRepository) {
    this.locationProvider = locationProvider;
    this.powerManager = powerManager;
    this.storeRepository = storeRepository;
  }

  @Override
  public StoreLocator get() {
    // Each call resolves all three and constructs a separate StoreLocator, so callers that need
    // one shared locator have to keep the result.
    return newInstance(locationProvider.get(), powerManager.get(), storeRepository.get());
  }

  public static LocationServiceFactory create(k.a.a<LocationProvider> locationProvider,
      k.a.a<PowerManager> powerManager, k.a.a<StoresRepository> storeRepository) {
    return new LocationServiceFactory(locationProvider, powerManager, storeRepository);
  }

  /**
   * Parameter order matches the StoreLocator constructor: location provider, power manager,
   * repository.
   */
  public static StoreLocator newInstance(LocationProvider locationProvider,
      PowerManager powerManager, StoresRepository storeRepository) {
    return new StoreLocator(locationProvider, powerManager, storeRepository);
  }
}
