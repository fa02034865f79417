/*
 * Supplies the DeviceKeyManager for the feature. get resolves a Context and the UserSession, in
 * that order, on each call and passes them to provideUserDeviceBinding, where the module builds
 * the manager.
 */
package dk.meldenia.coopplus.devicebinding.data;

import android.content.Context;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.devicebinding.domain.DeviceKeyManager;

import javax.inject.Provider;

public final class UserDeviceBindingFactory implements Factory<DeviceKeyManager> {
    private final DeviceBindingDataModule module;

    private final Provider<Context> contextProvider;

    private final Provider<UserSession> userProvider;

    public UserDeviceBindingFactory(DeviceBindingDataModule module, Provider<Context> contextProvider,
                                    Provider<UserSession> userProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.userProvider = userProvider;
    }

    @Override
    public DeviceKeyManager get() {
        // Both providers are read on every call and the module is asked for a manager each time;
        // this factory caches nothing.
        return provideUserDeviceBinding(module, contextProvider.get(), userProvider.get());
    }

    /**
     * Only stores the providers; neither is resolved until get runs.
     */
    public static UserDeviceBindingFactory create(DeviceBindingDataModule module,
                                                  Provider<Context> contextProvider, Provider<UserSession> userProvider) {
        return new UserDeviceBindingFactory(module, contextProvider, userProvider);
    }

    /**
     * Construction is delegated to the module; the module's result is passed to Preconditions.checkNotNullFromProvides before
     * it is returned.
     */
    public static DeviceKeyManager provideUserDeviceBinding(DeviceBindingDataModule module,
                                                            Context context, UserSession component) {
        DeviceKeyManager result = module.provideDeviceKeyManager(context, component);
        // A null from the module surfaces here as a NullPointerException rather than later where
        // the manager is injected.
        dagger.internal.Preconditions.checkNotNullFromProvides(result);
        return result;
    }
}
