package dk.meldenia.coopplus.core.di;

import dk.meldenia.coopplus.core.logging.RemoteLogApiConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the RemoteLogApiConfig that LoggingModule.provideRemoteLogApiConfig returns.
 */
public final class RemoteLogConfigFactory implements Factory<RemoteLogApiConfig> {

    private final LoggingModule module;

    public RemoteLogConfigFactory(LoggingModule module) {
        this.module = module;
    }

    /**
     * Static so the module can be called without a factory instance.
     */
    public static RemoteLogApiConfig provideRemoteLogConfig(LoggingModule module) {
        RemoteLogApiConfig config = module.provideRemoteLogApiConfig();
        Preconditions.checkNotNullFromProvides(config);
        return config;
    }

    public static RemoteLogConfigFactory create(LoggingModule module) {
        return new RemoteLogConfigFactory(module);
    }

    @Override
    public RemoteLogApiConfig get() {
        // Each call asks the module again.
        return provideRemoteLogConfig(module);
    }
}
