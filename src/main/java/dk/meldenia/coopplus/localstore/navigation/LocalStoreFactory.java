/*
 * Dagger factory for LocalStoreDirections, which needs no dependencies. create returns one shared
 * factory held in InstanceHolder, while get and newInstance build a new LocalStoreDirections on
 * every call.
 */
package dk.meldenia.coopplus.localstore.navigation;

import dagger.internal.Factory;

public final class LocalStoreFactory implements Factory<LocalStoreDirections> {

    @Override
    public LocalStoreDirections get () {
        return LocalStoreFactory.newInstance ();
    }

    public LocalStoreFactory () {
    }

    public static LocalStoreFactory create () {
        return InstanceHolder.INSTANCE;
    }

    public static LocalStoreDirections newInstance (
    ) {
        return new LocalStoreDirections ();
    }

    /**
     * The JVM initializes this holder only when create first reads INSTANCE, so the shared factory
     * is created lazily and once.
     */
    @SuppressWarnings ("rawtypes")
    private static final class InstanceHolder {
        private static final LocalStoreFactory INSTANCE = new LocalStoreFactory ();
    }
}
