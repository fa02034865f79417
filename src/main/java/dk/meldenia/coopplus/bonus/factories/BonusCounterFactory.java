/*
 * Dagger factory that builds a new BonusNavigator on every get or create call. getInstance returns
 * one shared factory, created lazily by the nested holder class on first use.
 */
package dk.meldenia.coopplus.bonus.factories;

import dagger.internal.Factory;

public final class BonusCounterFactory implements Factory<BonusNavigator> {

    public static BonusCounterFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static BonusNavigator create() {
        return new BonusNavigator();
    }

    @Override
    public BonusNavigator get() {
        return create();
    }

    private static final class SingletonHolder {
        private static final BonusCounterFactory INSTANCE = new BonusCounterFactory();
    }
}
