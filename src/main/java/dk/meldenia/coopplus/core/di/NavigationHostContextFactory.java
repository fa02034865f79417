/*
 * Provides a Destroyable that DashboardModule picks for a Context. get() reads the Context from
 * its provider and asks getNavigationHostForContext for the matching host.
 */
package dk.meldenia.coopplus.core.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NavigationHostContextFactory implements Factory<Destroyable> {

    private final DashboardModule appModule;
    /**
     * Consulted on every get(), so the host is looked up for whatever Context this binding yields
     * at that moment.
     */
    private final Provider<Context> contextProvider;

    public NavigationHostContextFactory(DashboardModule appModule, Provider<Context> contextProvider) {
        this.appModule = appModule;
        this.contextProvider = contextProvider;
    }

    public static NavigationHostContextFactory create(DashboardModule appModule, Provider<Context> contextProvider) {
        return new NavigationHostContextFactory(appModule, contextProvider);
    }

    public static Destroyable provideNavigationHostForContext(DashboardModule appModule, Context context) {
        Destroyable host = appModule.getNavigationHostForContext(context);
        // A null host from the module throws a NullPointerException.
        Preconditions.checkNotNullFromProvides(host);
        return host;
    }

    @Override
    public Destroyable get() {
        return provideNavigationHostForContext(appModule, contextProvider.get());
    }
}
