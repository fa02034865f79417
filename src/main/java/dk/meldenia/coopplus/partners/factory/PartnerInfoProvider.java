/*
 * Dagger factory whose get returns a new PartnerListNavigation on every call; the factory itself
 * is one shared instance, which the holder class creates on the first getInstance call.
 */
package dk.meldenia.coopplus.partners.factory;

import dagger.internal.Factory;

public final class PartnerInfoProvider implements Factory<PartnerListNavigation> {

    public static PartnerInfoProvider getInstance() {
        return PartnerInfoProvider.InstanceHolder.INSTANCE;
    }

    public static PartnerListNavigation create() {
        return new PartnerListNavigation();
    }

    @Override
    public PartnerListNavigation get() {
        return create();
    }

    private static final class InstanceHolder {
        private static final PartnerInfoProvider INSTANCE = new PartnerInfoProvider();
    }
}
