/*
 * A Dagger Factory for GiftNavigationFactory with no dependencies. create always returns the
 * single instance kept in the nested holder class, and each get or newInstance call builds a new
 * GiftNavigationFactory.
 */
package dk.meldenia.coopplus.gifts.navigation;

import dagger.internal.Factory;

public final class GiftsFactory implements Factory<GiftNavigationFactory> {

    @Override
    public GiftNavigationFactory get() {
        return newInstance();
    }

    public static GiftsFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static GiftNavigationFactory newInstance() {
        return new GiftNavigationFactory();
    }

    private static final class InstanceHolder {
        private static final GiftsFactory INSTANCE = new GiftsFactory();
    }
}
