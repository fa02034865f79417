/*
 * Dagger factory that returns a fresh BonusNavigationTargets on each get or create call. The
 * factory itself is a single instance, created lazily and reached through getInstance.
 */
package dk.meldenia.coopplus.bonus.factories;

import dagger.internal.Factory;

public final class BonusStateFactory implements Factory<BonusNavigationTargets> {

    public static BonusStateFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static BonusNavigationTargets create() {
        return new BonusNavigationTargets();
    }

    @Override
    public BonusNavigationTargets get() {
        return create();
    }

    private static final class SingletonHolder {
        private static final BonusStateFactory INSTANCE = new BonusStateFactory();
    }
}
