package dk.meldenia.coopplus.core.di;

import android.content.Context;
import h.b.d;
import h.b.f_2;
import k.a.a;

/**
 * Supplies the Destroyable that DashboardModule builds for a given Context.
 */
public final class NavigationHostContextFactory implements d<Destroyable> {

    private final DashboardModule appModule;
    private final a<Context> contextProvider;

    public NavigationHostContextFactory(DashboardModule appModule, a<Context> contextProvider) {
        this.appModule = appModule;
        this.contextProvider = contextProvider;
    }

    public static NavigationHostContextFactory create(DashboardModule appModule, a<Context> contextProvider) {
        return new NavigationHostContextFactory(appModule, contextProvider);
    }

    /**
     * The host depends on the Context argument, unlike the no-argument navigation host factories.
     */
    public static Destroyable provideNavigationHostForContext(DashboardModule appModule, Context context) {
        Destroyable host = appModule.getNavigationHostForContext(context);
        f_2.e(host);
        return host;
    }

    @Override
    public Destroyable get() {
        // Reads the Context again on each call, so each call can get a different host.
        return provideNavigationHostForContext(appModule, contextProvider.get());
    }
}
