package dk.meldenia.coopplus.devicebinding.domain.usecase;

import dk.meldenia.coopplus.devicebinding.domain.DeviceBindingStorage;

import h.b.d;
import k.a.a;

/**
 * Each get() builds a new DeviceBindingReminderPolicy whose only input is DeviceBindingStorage.
 */
public final class StateFactory implements d<DeviceBindingReminderPolicy> {
  private final a<DeviceBindingStorage> sessionProvider;

  public StateFactory(a<DeviceBindingStorage> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static StateFactory create(a<DeviceBindingStorage> sessionProvider) {
    return new StateFactory(sessionProvider);
  }

  public static DeviceBindingReminderPolicy newInstance(DeviceBindingStorage sessionProvider) {
    return new DeviceBindingReminderPolicy(sessionProvider);
  }

  @Override
  public DeviceBindingReminderPolicy get() {
    return newInstance(sessionProvider.get());
  }
}
