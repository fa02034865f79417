/*
 * Resolves ConsentDao for injection by delegating to DatabaseComponent.getConsent(). The static
 * provideConsentManager lets callers get the same value without a factory instance.
 */
package dk.meldenia.coopplus.core.di;

import dk.meldenia.coopplus.core.consent.local.ConsentDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConsentManagerFactory implements Factory<ConsentDao> {
    private final DatabaseComponent component;

    public ConsentManagerFactory(DatabaseComponent component) {
        this.component = component;
    }

    public static ConsentManagerFactory create(DatabaseComponent component) {
        return new ConsentManagerFactory(component);
    }

    public static ConsentDao provideConsentManager(DatabaseComponent component) {
        ConsentDao dao = component.getConsent();
        // A null DAO fails here with a NullPointerException rather than being injected.
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    @Override
    public ConsentDao get() {
        return provideConsentManager(component);
    }
}
