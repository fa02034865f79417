/*
 * Dagger factory for LocalStoreNavigator, which needs no dependencies. create hands out one shared
 * factory from InstanceHolder, and get delegates to newInstance, which constructs a new navigator
 * each time.
 */
package dk.meldenia.coopplus.localstore.navigation;

import androidx.annotation.NonNull;

import dagger.internal.Factory;

public final class LocalStoreProviderFactory implements Factory<LocalStoreNavigator> {

    @NonNull
    @Override
    public LocalStoreNavigator get () {
        return LocalStoreProviderFactory.newInstance ();
    }

    public LocalStoreProviderFactory () {
    }

    public static LocalStoreProviderFactory create () {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Marked NonNull because it always returns a freshly constructed navigator.
     */
    @NonNull
    public static LocalStoreNavigator newInstance (
    ) {
        return new LocalStoreNavigator ();
    }

    /**
     * The JVM initializes the holder lazily on first access, giving one factory instance.
     */
    @SuppressWarnings ("rawtypes")
    private static final class InstanceHolder {
        private static final LocalStoreProviderFactory INSTANCE = new LocalStoreProviderFactory ();
    }
}
