/*
 * Supplies DeviceBindingViewModel instances to Dagger: get delegates to createDeviceBinding, which
 * builds a fresh model on every call, while getInstance returns one factory that the holder class
 * creates lazily on first access.
 */
package dk.meldenia.coopplus.devicebinding;

import dagger.internal.Factory;

public final class DeviceBindingFactory implements Factory<DeviceBindingViewModel> {
  @Override
  public DeviceBindingViewModel get() {
    return createDeviceBinding();
  }

  public static DeviceBindingFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceBindingViewModel createDeviceBinding() {
    return new DeviceBindingViewModel();
  }

  private static final class InstanceHolder {
    private static final DeviceBindingFactory INSTANCE = new DeviceBindingFactory();
  }
}
