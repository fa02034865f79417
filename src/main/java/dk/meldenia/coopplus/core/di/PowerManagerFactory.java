package dk.meldenia.coopplus.core.di;

import android.content.Context;
import android.os.PowerManager;
import h.b.d;
import h.b.f_2;
import k.a.a;

/**
 * Builds the PowerManager through AppModule from a Context taken from contextProvider.
 */
public final class PowerManagerFactory implements d<PowerManager> {
    private final AppModule coreModule;
    private final a<Context> contextProvider;

    public PowerManagerFactory(AppModule coreModule, a<Context> contextProvider) {
        this.coreModule = coreModule;
        this.contextProvider = contextProvider;
    }

    public static PowerManagerFactory create(AppModule coreModule, a<Context> contextProvider) {
        return new PowerManagerFactory(coreModule, contextProvider);
    }

    /**
     * Static so a caller holding a Context can skip the factory instance.
     */
    public static PowerManager providePowerManager(AppModule coreModule, Context context) {
        PowerManager manager = coreModule.providePowerManager(context);
        f_2.e(manager);
        return manager;
    }

    @Override
    public PowerManager get() {
        // Reads the Context again on each call; nothing is kept between calls.
        return providePowerManager(coreModule, contextProvider.get());
    }
}
