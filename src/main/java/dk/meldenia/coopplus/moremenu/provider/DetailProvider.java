package dk.meldenia.coopplus.moremenu.provider;

import dagger.internal.Factory;

public final class DetailProvider implements Factory<MoreMenuRepository2> {

    public static DetailProvider getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Each get() returns a fresh MoreMenuRepository2. Only the provider is a lazily created
     * singleton, so nothing is cached between calls.
     */
    @Override
    public MoreMenuRepository2 get() {
        return createDetail();
    }


    private static final class SingletonHolder {
        private static final DetailProvider INSTANCE = new DetailProvider();
    }

    public static MoreMenuRepository2 createDetail() {
        return new MoreMenuRepository2();

    }
}
