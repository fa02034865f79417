/*
 * Resolves RewardStore for injection from DatabaseComponent.getRewards(). get() and the static
 * provideOfferConfig run the same lookup and null check.
 */
package dk.meldenia.coopplus.core.di;

import dk.meldenia.coopplus.offers.data.RewardStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OfferConfigFactory implements Factory<RewardStore> {
    /**
     * Source of the store; held for the factory's lifetime and queried on every get().
     */
    private final DatabaseComponent component;

    public OfferConfigFactory(DatabaseComponent component) {
        this.component = component;
    }

    public static OfferConfigFactory create(DatabaseComponent component) {
        return new OfferConfigFactory(component);
    }

    public static RewardStore provideOfferConfig(DatabaseComponent component) {
        RewardStore store = component.getRewards();
        // A null from getRewards() throws a NullPointerException.
        Preconditions.checkNotNullFromProvides(store);
        return store;
    }

    @Override
    public RewardStore get() {
        return provideOfferConfig(component);
    }
}
