/*
 * Makes PartnerDao injectable through DatabaseComponent.getPartners(). get() delegates to the
 * static providePartnerRepository for the lookup and the null check.
 */
package dk.meldenia.coopplus.core.di;

import dk.meldenia.coopplus.partners.data.PartnerDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PartnerRepositoryFactory implements Factory<PartnerDao> {

    /**
     * Set once in the constructor; it is the only input to every lookup.
     */
    private final DatabaseComponent component;

    public PartnerRepositoryFactory(DatabaseComponent component) {
        this.component = component;
    }

    public static PartnerRepositoryFactory create(DatabaseComponent component) {
        return new PartnerRepositoryFactory(component);
    }

    public static PartnerDao providePartnerRepository(DatabaseComponent component) {
        PartnerDao dao = component.getPartners();
        // Throws a NullPointerException if getPartners() returns null.
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    @Override
    public PartnerDao get() {
        // Nothing is cached: every call asks the component again.
        return providePartnerRepository(component);
    }
}
