/*
 * Supplies the Destroyable from DashboardModule.getNavigationHost(). get() delegates to the static
 * provideNavigationHost, which rejects null with a NullPointerException.
 */
package dk.meldenia.coopplus.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationHostFactory implements Factory<Destroyable> {

    private final DashboardModule appModule;

    public NavigationHostFactory(DashboardModule appModule) {
        this.appModule = appModule;
    }

    public static Destroyable provideNavigationHost(DashboardModule appModule) {
        Destroyable host = appModule.getNavigationHost();
        Preconditions.checkNotNullFromProvides(host);
        return host;
    }

    public static NavigationHostFactory create(DashboardModule appModule) {
        return new NavigationHostFactory(appModule);
    }

    @Override
    public Destroyable get() {
        // Nothing is cached: every call reaches the module, so repeated calls return the same host
        // only if the module returns a shared one.
        return provideNavigationHost(appModule);
    }
}
