/*
 * Provides SharedPreferences through PrimeModule. get() resolves a Context, then calls the static
 * provideSharedPreferences(), which asks the module for preferences built from that context and
 * rejects a null result before returning.
 */
package dk.meldenia.coopplus.prime;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferencesFactory implements dagger.internal.Factory<SharedPreferences> {
    private final PrimeModule module;
    private final javax.inject.Provider<Context> contextProvider;

    public SharedPreferencesFactory(PrimeModule module, javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static SharedPreferencesFactory create(PrimeModule module, javax.inject.Provider<Context> contextProvider) {
        return new SharedPreferencesFactory(module, contextProvider);
    }

    /**
     * The static form takes a module and context directly and involves no Provider. The module's
     * result goes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static SharedPreferences provideSharedPreferences(PrimeModule module, Context context) {
        SharedPreferences preferences = module.providePrimePreferences(context);
        dagger.internal.Preconditions.checkNotNullFromProvides(preferences);
        return preferences;
    }

    @Override
    public SharedPreferences get() {
        // Context is resolved before the module is called, so a failing Context Provider stops the
        // call before PrimeModule runs. Both steps repeat on every get().
        return provideSharedPreferences(module, contextProvider.get());
    }
}
