/*
 * Supplies ChainDao for injection by calling DatabaseComponent.getStores() on each request and
 * rejecting a null result.
 */
package dk.meldenia.coopplus.core.di;

import dk.meldenia.coopplus.stores.data.dao.ChainDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreDaoFactory implements Factory<ChainDao> {
    private final DatabaseComponent component;

    public StoreDaoFactory(DatabaseComponent component) {
        this.component = component;
    }

    public static StoreDaoFactory create(DatabaseComponent component) {
        return new StoreDaoFactory(component);
    }

    public static ChainDao provideStoreDao(DatabaseComponent component) {
        ChainDao dao = component.getStores();
        // A null DAO throws a NullPointerException here.
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    @Override
    public ChainDao get() {
        // Nothing is cached; repeated calls reach the component each time.
        return provideStoreDao(component);
    }
}
