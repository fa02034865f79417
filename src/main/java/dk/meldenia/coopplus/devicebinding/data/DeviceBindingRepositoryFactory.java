/*
 * Creates a new DeviceBindingRepositoryImpl around the DeviceBindingWebService taken from its
 * provider on each get call. No module is involved; the constructor is called directly.
 */
package dk.meldenia.coopplus.devicebinding.data;

import dagger.internal.Factory;
import dk.meldenia.coopplus.devicebinding.data.web.DeviceBindingWebService;

import javax.inject.Provider;

public final class DeviceBindingRepositoryFactory implements Factory<DeviceBindingRepositoryImpl> {
  private final Provider<DeviceBindingWebService> webServiceProvider;

  public DeviceBindingRepositoryFactory(Provider<DeviceBindingWebService> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public DeviceBindingRepositoryImpl get() {
    return provideRepository(webServiceProvider.get());
  }

  public static DeviceBindingRepositoryFactory create(
      Provider<DeviceBindingWebService> webServiceProvider) {
    return new DeviceBindingRepositoryFactory(webServiceProvider);
  }

  /**
   * No null check is applied here because a constructor call cannot yield null.
   */
  public static DeviceBindingRepositoryImpl provideRepository(DeviceBindingWebService webService) {
    return new DeviceBindingRepositoryImpl(webService);
  }
}
