/*
 * Delegates the RemoteLogApiConfig binding to CoreLoggingAppModule.apiConfig$main() and
 * null-checks the result. get() and the static provideRemoteLogConfig share that path.
 */
package dk.meldenia.coopplus.core.di;

import dk.meldenia.coopplus.core.logging.CoreLoggingAppModule;
import dk.meldenia.coopplus.core.logging.RemoteLogApiConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the RemoteLogApiConfig that CoreLoggingAppModule.apiConfig returns.
 */
public final class RemoteLogConfigFactory implements Factory<RemoteLogApiConfig> {

    /**
     * The module whose apiConfig$main() is called on every get(); nothing is cached alongside it.
     */
    private final CoreLoggingAppModule module;

    public RemoteLogConfigFactory(CoreLoggingAppModule module) {
        this.module = module;
    }

    public static RemoteLogApiConfig provideRemoteLogConfig(CoreLoggingAppModule module) {
        RemoteLogApiConfig config = module.apiConfig$main();
        // A null config is rejected with a NullPointerException.
        Preconditions.checkNotNullFromProvides(config);
        return config;
    }

    public static RemoteLogConfigFactory create(CoreLoggingAppModule module) {
        return new RemoteLogConfigFactory(module);
    }

    @Override
    public RemoteLogApiConfig get() {
        return provideRemoteLogConfig(module);
    }
}
