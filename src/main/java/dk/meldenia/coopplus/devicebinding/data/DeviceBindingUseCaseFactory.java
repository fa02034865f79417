/*
 * Exposes a DeviceBindingRepositoryImpl as the DeviceBindingRepository interface. get resolves the
 * implementation, and provideUseCase passes it to the module and returns the same instance under
 * the interface type.
 */
package dk.meldenia.coopplus.devicebinding.data;

import dagger.internal.Factory;
import dk.meldenia.coopplus.devicebinding.domain.DeviceBindingRepository;

import javax.inject.Provider;

public final class DeviceBindingUseCaseFactory implements Factory<DeviceBindingRepository> {
    private final DeviceBindingDataModule module;

    private final Provider<DeviceBindingRepositoryImpl> provider;

    public DeviceBindingUseCaseFactory(DeviceBindingDataModule module, Provider<DeviceBindingRepositoryImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public DeviceBindingRepository get() {
        return provideUseCase(module, provider.get());
    }

    public static DeviceBindingUseCaseFactory create(DeviceBindingDataModule module,
                                                     Provider<DeviceBindingRepositoryImpl> provider) {
        return new DeviceBindingUseCaseFactory(module, provider);
    }

    public static DeviceBindingRepository provideUseCase(DeviceBindingDataModule module,
                                                         DeviceBindingRepositoryImpl device) {
        // The module call's return value is not used; the argument itself is checked for null and
        // returned.
        module.provideDeviceBindingRepository(device);
        dagger.internal.Preconditions.checkNotNullFromProvides(device);
        // Throws ClassCastException if the implementation does not implement
        // DeviceBindingRepository.
        return (DeviceBindingRepository) device;
    }
}
