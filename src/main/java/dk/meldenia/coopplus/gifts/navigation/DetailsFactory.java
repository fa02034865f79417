/*
 * A Dagger Factory for GiftsNavigationViewModel with no dependencies. create returns one shared
 * factory that InstanceHolder initialises on first use, while get and newInstance each construct a
 * fresh view model.
 */
package dk.meldenia.coopplus.gifts.navigation;

import dagger.internal.Factory;

public final class DetailsFactory implements Factory<GiftsNavigationViewModel> {

    @Override
    public GiftsNavigationViewModel get() {
        return newInstance();
    }

    public static DetailsFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static GiftsNavigationViewModel newInstance() {
        return new GiftsNavigationViewModel();
    }

    private static final class InstanceHolder {
        private static final DetailsFactory INSTANCE = new DetailsFactory();
    }
}
