/*
 * Obtains SharedPreferences from HomeModule.provideSharedPreferences, using an injected Context.
 * get resolves the Context Provider on each call and delegates to the static
 * provideSharedPreferences. Whether repeated calls return the same SharedPreferences object is up
 * to the module.
 */
package dk.meldenia.coopplus.home;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {

    private final HomeModule module;

    private final Provider<Context> contextProvider;

    public SharedPreferencesFactory(
            HomeModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        return provideSharedPreferences(module, contextProvider.get());
    }

    public static SharedPreferences provideSharedPreferences(
            HomeModule module, Context context) {
        SharedPreferences preferences = module.provideSharedPreferences(context);
        // A null from the module throws a NullPointerException here, so the SharedPreferences this
        // factory hands out are never null.
        Preconditions.checkNotNullFromProvides(preferences);
        return preferences;
    }

    public static SharedPreferencesFactory create(
            HomeModule module, Provider<Context> contextProvider) {
        return new SharedPreferencesFactory(module, contextProvider);
    }
}
