/*
 * Supplies Android SharedPreferences from DashboardModule.provideSharedPreferences for the Context
 * given by its provider. Each get() fetches the Context and calls the module again, so any reuse
 * of the preferences object depends on the module.
 */
package dk.meldenia.coopplus.core.di;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
    private final DashboardModule appModule;

    private final Provider<Context> contextProvider;

    public SharedPreferencesFactory(DashboardModule appModule, Provider<Context> contextProvider) {
        this.appModule = appModule;
        this.contextProvider = contextProvider;
    }

    public static SharedPreferencesFactory create(DashboardModule appModule, Provider<Context> contextProvider) {
        return new SharedPreferencesFactory(appModule, contextProvider);
    }

    /**
     * Static path for callers that already hold the module and a Context.
     */
    public static SharedPreferences provideSharedPreferences(DashboardModule appModule, Context context) {
        SharedPreferences preferences = appModule.provideSharedPreferences(context);
        // A null result throws a NullPointerException.
        Preconditions.checkNotNullFromProvides(preferences);
        return preferences;
    }

    @Override
    public SharedPreferences get() {
        return provideSharedPreferences(appModule, contextProvider.get());
    }
}
