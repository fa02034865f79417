/*
 * Creates a DashboardPreferences around a SharedPreferences for Dagger. get() resolves the
 * preferences provider on each call, so each call builds a new wrapper around whatever
 * SharedPreferences the provider returns.
 */
package dk.meldenia.coopplus.dashboard;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DashboardPreferencesFactory implements Factory<DashboardPreferences> {
    private final Provider<SharedPreferences> preferencesProvider;

    public DashboardPreferencesFactory(Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public DashboardPreferences get() {
        return newInstance(preferencesProvider.get());
    }

    public static DashboardPreferencesFactory create(Provider<SharedPreferences> preferencesProvider) {
        return new DashboardPreferencesFactory(preferencesProvider);
    }

    /**
     * Static, so a caller that already holds a SharedPreferences can build one without a provider.
     */
    public static DashboardPreferences newInstance(SharedPreferences preferences) {
        return new DashboardPreferences(preferences);
    }
}
