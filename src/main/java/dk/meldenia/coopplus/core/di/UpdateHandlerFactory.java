/*
 * Exposes UpdateChecker as the CompletableProvider binding. get() takes an UpdateChecker from its
 * provider, passes it to AppModule.registerUpdater, null-checks it and returns the same object
 * cast to CompletableProvider.
 */
package dk.meldenia.coopplus.core.di;

import dk.meldenia.coopplus.core.CompletableProvider;
import dk.meldenia.coopplus.core.updater.UpdateChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UpdateHandlerFactory implements Factory<CompletableProvider> {
    private final AppModule coreModule;
    /**
     * Asked once per get(), so the scope of the UpdateChecker binding decides whether
     * registerUpdater sees one instance or many.
     */
    private final Provider<UpdateChecker> updaterProvider;

    public UpdateHandlerFactory(AppModule coreModule, Provider<UpdateChecker> updaterProvider) {
        this.coreModule = coreModule;
        this.updaterProvider = updaterProvider;
    }

    public static UpdateHandlerFactory create(AppModule coreModule, Provider<UpdateChecker> updaterProvider) {
        return new UpdateHandlerFactory(coreModule, updaterProvider);
    }

    public static CompletableProvider provideUpdateHandler(AppModule coreModule, UpdateChecker updateChecker) {
        coreModule.registerUpdater(updateChecker);
        Preconditions.checkNotNullFromProvides(updateChecker);
        // Throws a ClassCastException unless the UpdateChecker instance also implements
        // CompletableProvider.
        return (CompletableProvider) updateChecker;
    }

    @Override
    public CompletableProvider get() {
        return provideUpdateHandler(coreModule, updaterProvider.get());
    }
}
