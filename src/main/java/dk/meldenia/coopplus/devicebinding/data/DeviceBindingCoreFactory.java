/*
 * Supplies DeviceBindingPreferences built by the module from the current UserSession and an
 * Android Context. get resolves both providers on each call, user first and then context, and
 * passes them to provideBindingComponent.
 */
package dk.meldenia.coopplus.devicebinding.data;

import android.content.Context;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.auth.user.UserSession;

import javax.inject.Provider;

public final class DeviceBindingCoreFactory implements Factory<DeviceBindingPreferences> {
    private final DeviceBindingDataModule module;

    private final Provider<UserSession> userProvider;

    private final Provider<Context> contextProvider;

    public DeviceBindingCoreFactory(DeviceBindingDataModule module,
                                    Provider<UserSession> userProvider, Provider<Context> contextProvider) {
        this.module = module;
        this.userProvider = userProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public DeviceBindingPreferences get() {
        return provideBindingComponent(module, userProvider.get(), contextProvider.get());
    }

    /**
     * Only stores the providers, so no session or context is looked up until get runs.
     */
    public static DeviceBindingCoreFactory create(DeviceBindingDataModule module,
                                                  Provider<UserSession> userProvider, Provider<Context> contextProvider) {
        return new DeviceBindingCoreFactory(module, userProvider, contextProvider);
    }

    public static DeviceBindingPreferences provideBindingComponent(DeviceBindingDataModule module,
                                                                   UserSession session, Context context) {
        // The module constructs the preferences; a null result makes checkNotNullFromProvides
        // throw NullPointerException instead of returning.
        DeviceBindingPreferences result = module.provideDeviceBindingPreferences(session, context);
        dagger.internal.Preconditions.checkNotNullFromProvides(result);
        return result;
    }
}
