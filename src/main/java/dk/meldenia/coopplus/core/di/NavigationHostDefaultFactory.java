/*
 * Supplies the Destroyable returned by DashboardModule.getDefaultNavigationHost() and takes no
 * other inputs. Each get() calls the module again.
 */
package dk.meldenia.coopplus.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationHostDefaultFactory implements Factory<Destroyable> {

    private final DashboardModule appModule;

    public NavigationHostDefaultFactory(DashboardModule appModule) {
        this.appModule = appModule;
    }

    public static NavigationHostDefaultFactory create(DashboardModule appModule) {
        return new NavigationHostDefaultFactory(appModule);
    }

    /**
     * Static form for callers that hold the module directly; it throws a NullPointerException when
     * the module returns null.
     */
    public static Destroyable provideNavigationHostDefault(DashboardModule appModule) {
        Destroyable host = appModule.getDefaultNavigationHost();
        Preconditions.checkNotNullFromProvides(host);
        return host;
    }

    @Override
    public Destroyable get() {
        // Calls the module every time; this factory keeps no host.
        return provideNavigationHostDefault(appModule);
    }
}
