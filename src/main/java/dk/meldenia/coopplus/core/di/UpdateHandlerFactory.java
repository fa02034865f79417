package dk.meldenia.coopplus.core.di;

import dk.meldenia.coopplus.core.CompletableProvider;
import dk.meldenia.coopplus.core.updater.UpdateChecker;
import h.b.d;
import h.b.f_2;
import k.a.a;

/**
 * Exposes an UpdateChecker as a CompletableProvider after registering it with AppModule.
 */
public final class UpdateHandlerFactory implements d<CompletableProvider> {
    private final AppModule coreModule;
    private final a<UpdateChecker> updaterProvider;

    public UpdateHandlerFactory(AppModule coreModule, a<UpdateChecker> updaterProvider) {
        this.coreModule = coreModule;
        this.updaterProvider = updaterProvider;
    }

    public static UpdateHandlerFactory create(AppModule coreModule, a<UpdateChecker> updaterProvider) {
        return new UpdateHandlerFactory(coreModule, updaterProvider);
    }

    /**
     * The module receives the checker before the cast. A checker that does not implement
     * CompletableProvider is still registered and then fails with ClassCastException.
     */
    public static CompletableProvider provideUpdateHandler(AppModule coreModule, UpdateChecker updateChecker) {
        coreModule.registerUpdater(updateChecker);
        f_2.e(updateChecker);
        return (CompletableProvider) updateChecker;
    }

    @Override
    public CompletableProvider get() {
        // On each call the checker is fetched and registered again.
        return provideUpdateHandler(coreModule, updaterProvider.get());
    }
}
