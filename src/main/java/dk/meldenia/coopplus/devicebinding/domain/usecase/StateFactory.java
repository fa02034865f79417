/*
 * A Dagger factory for DeviceBindingReminderPolicy, whose only dependency is DeviceBindingStorage.
 * Every get call resolves that storage and wraps it in a new policy instance.
 */
package dk.meldenia.coopplus.devicebinding.domain.usecase;

import dk.meldenia.coopplus.devicebinding.domain.DeviceBindingStorage;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StateFactory implements Factory<DeviceBindingReminderPolicy> {
  private final Provider<DeviceBindingStorage> sessionProvider;

  public StateFactory(Provider<DeviceBindingStorage> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static StateFactory create(Provider<DeviceBindingStorage> sessionProvider) {
    return new StateFactory(sessionProvider);
  }

  /**
   * Builds the policy directly from an already resolved storage, without a Provider.
   */
  public static DeviceBindingReminderPolicy newInstance(DeviceBindingStorage sessionProvider) {
    return new DeviceBindingReminderPolicy(sessionProvider);
  }

  @Override
  public DeviceBindingReminderPolicy get() {
    return newInstance(sessionProvider.get());
  }
}
