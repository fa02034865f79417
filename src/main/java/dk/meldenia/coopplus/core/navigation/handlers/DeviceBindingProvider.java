/*
 * Serves as dagger's factory for DeviceBindingTimestampWriter, whose one dependency is a
 * DeviceBindingReminderPolicy obtained from the stored provider. create and the public constructor
 * are equivalent ways to wrap that provider.
 */
package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.devicebinding.domain.usecase.DeviceBindingReminderPolicy;

public final class DeviceBindingProvider implements dagger.internal.Factory<DeviceBindingTimestampWriter> {
  private final javax.inject.Provider<DeviceBindingReminderPolicy> reminderPolicyProvider;

  public DeviceBindingProvider(javax.inject.Provider<DeviceBindingReminderPolicy> reminderPolicyProvider) {
    this.reminderPolicyProvider = reminderPolicyProvider;
  }

  public static DeviceBindingProvider create(
      javax.inject.Provider<DeviceBindingReminderPolicy> reminderPolicyProvider) {
    return new DeviceBindingProvider(reminderPolicyProvider);
  }

  public static DeviceBindingTimestampWriter newInstance(
      DeviceBindingReminderPolicy reminderPolicy) {
    return new DeviceBindingTimestampWriter(reminderPolicy);
  }

  @Override
  public DeviceBindingTimestampWriter get() {
    // The policy is requested when get runs, not when the factory is built, and each call yields a
    // new writer.
    return newInstance(reminderPolicyProvider.get());
  }
}
