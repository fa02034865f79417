/*
 * Exposes DashboardPreferences as the Destroyable binding. Each get() takes a DashboardPreferences
 * from the provider, hands it to DashboardModule.registerDashboardPreferences, null-checks it and
 * returns the same object as a Destroyable.
 */
package dk.meldenia.coopplus.core.di;

import dk.meldenia.coopplus.dashboard.DashboardPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DashboardHostFactory implements Factory<Destroyable> {
    private final DashboardModule appModule;

    /**
     * Queried on each get(); its own binding decides whether the same preferences object comes
     * back.
     */
    private final Provider<DashboardPreferences> dashboardPresenterProvider;

    public DashboardHostFactory(DashboardModule appModule, Provider<DashboardPreferences> dashboardPresenterProvider) {
        this.appModule = appModule;
        this.dashboardPresenterProvider = dashboardPresenterProvider;
    }

    public static DashboardHostFactory create(DashboardModule appModule,  Provider<DashboardPreferences> dashboardPresenterProvider) {
        return new DashboardHostFactory(appModule, dashboardPresenterProvider);
    }

    public static Destroyable provideDashboardHost(DashboardModule appModule, DashboardPreferences dashboardPreferences) {
        appModule.registerDashboardPreferences(dashboardPreferences);
        Preconditions.checkNotNullFromProvides(dashboardPreferences);
        // Throws a ClassCastException if the DashboardPreferences instance does not implement
        // Destroyable.
        return (Destroyable) dashboardPreferences;
    }

    @Override
    public Destroyable get() {
        return provideDashboardHost(appModule, dashboardPresenterProvider.get());
    }
}
