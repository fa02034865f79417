/*
 * Provides a DeviceBindingStorage by reusing the DeviceBindingPreferences instance from its
 * provider. get pulls the preferences and passes them to provideBindingDomain, which returns that
 * same object cast to the storage type.
 */
package dk.meldenia.coopplus.devicebinding.data;

import dagger.internal.Factory;
import dk.meldenia.coopplus.devicebinding.domain.DeviceBindingStorage;

import javax.inject.Provider;

public final class BindingDomainFactory implements Factory<DeviceBindingStorage> {
    private final DeviceBindingDataModule module;

    private final Provider<DeviceBindingPreferences> provider;

    public BindingDomainFactory(DeviceBindingDataModule module, Provider<DeviceBindingPreferences> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public DeviceBindingStorage get() {
        return provideBindingDomain(module, provider.get());
    }

    public static BindingDomainFactory create(DeviceBindingDataModule module,
                                              Provider<DeviceBindingPreferences> provider) {
        return new BindingDomainFactory(module, provider);
    }

    public static DeviceBindingStorage provideBindingDomain(DeviceBindingDataModule module,
                                                            DeviceBindingPreferences events) {
        // Only the module call's side effects count; its return value is ignored, and the argument
        // itself becomes the result.
        module.provideBindingKeyRepository(events);
        dagger.internal.Preconditions.checkNotNullFromProvides(events);
        // Throws ClassCastException when the preferences object does not also implement
        // DeviceBindingStorage.
        return (DeviceBindingStorage) events;
    }
}
