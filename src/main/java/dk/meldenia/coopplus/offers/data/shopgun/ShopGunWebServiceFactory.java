/*
 * Creates ShopGunWebService instances from a ResponseSource and a WebServiceFactory: the
 * constructor or create() holds one Provider for each, and get() resolves both and calls
 * newInstance.
 */
package dk.meldenia.coopplus.offers.data.shopgun;

import dk.meldenia.coopplus.core.persistence.WebServiceFactory;
import dk.meldenia.coopplus.core.services.ResponseSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ShopGunWebServiceFactory implements Factory<ShopGunWebService> {
  private final Provider<ResponseSource> servicesProvider;

  /**
   * Holds the WebServiceFactory supplier, which is passed as the second constructor argument.
   */
  private final Provider<WebServiceFactory> configProvider;

  public ShopGunWebServiceFactory(Provider<ResponseSource> servicesProvider,
      Provider<WebServiceFactory> configProvider) {
    this.servicesProvider = servicesProvider;
    this.configProvider = configProvider;
  }

  /**
   * A new ShopGunWebService is built on each call, because the factory keeps no instance of its
   * own.
   */
  @Override
  public ShopGunWebService get() {
    return newInstance(servicesProvider.get(), configProvider.get());
  }

  public static ShopGunWebServiceFactory create(Provider<ResponseSource> servicesProvider,
      Provider<WebServiceFactory> configProvider) {
    return new ShopGunWebServiceFactory(servicesProvider, configProvider);
  }

  public static ShopGunWebService newInstance(ResponseSource services, WebServiceFactory config) {
    return new ShopGunWebService(services, config);
  }
}
