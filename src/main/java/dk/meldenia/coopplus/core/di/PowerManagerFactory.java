/*
 * Supplies android.os.PowerManager through AppModule.providePowerManager, using the Context from
 * its provider. Each get() asks the provider and the module again.
 */
package dk.meldenia.coopplus.core.di;

import android.content.Context;
import android.os.PowerManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PowerManagerFactory implements Factory<PowerManager> {
    private final AppModule coreModule;
    /**
     * The Context passed to the module; fetched on every get().
     */
    private final Provider<Context> contextProvider;

    public PowerManagerFactory(AppModule coreModule, Provider<Context> contextProvider) {
        this.coreModule = coreModule;
        this.contextProvider = contextProvider;
    }

    public static PowerManagerFactory create(AppModule coreModule, Provider<Context> contextProvider) {
        return new PowerManagerFactory(coreModule, contextProvider);
    }

    public static PowerManager providePowerManager(AppModule coreModule, Context context) {
        PowerManager manager = coreModule.providePowerManager(context);
        // Throws a NullPointerException if the module returns null, so dependants never receive a
        // null PowerManager.
        Preconditions.checkNotNullFromProvides(manager);
        return manager;
    }

    @Override
    public PowerManager get() {
        return providePowerManager(coreModule, contextProvider.get());
    }
}
