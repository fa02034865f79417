package dk.meldenia.coopplus.moremenu.provider;

import dagger.internal.Factory;

public final class DetailProvider implements Factory<MoreMenuNavigationHost> {

    public static DetailProvider getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Each get() returns a fresh MoreMenuNavigationHost. Only the provider is a lazily created
     * singleton, so nothing is cached between calls.
     */
    @Override
    public MoreMenuNavigationHost get() {
        return createDetail();
    }


    private static final class SingletonHolder {
        private static final DetailProvider INSTANCE = new DetailProvider();
    }

    public static MoreMenuNavigationHost createDetail() {
        return new MoreMenuNavigationHost();

    }
}
