/*
 * Same pattern for PartnerNavigator: get delegates to create, which builds a new object each call,
 * and the factory is a lazily held single instance.
 */
package dk.meldenia.coopplus.partners.factory;

import dagger.internal.Factory;

public final class PartnerProvider implements Factory<PartnerNavigator> {

    public static PartnerProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static PartnerNavigator create() {
        return new PartnerNavigator();
    }

    @Override
    public PartnerNavigator get() {
        return create();
    }

    private static final class InstanceHolder {
        private static final PartnerProvider INSTANCE = new PartnerProvider();
    }
}
