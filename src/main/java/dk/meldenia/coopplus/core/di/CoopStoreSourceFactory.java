/*
 * Supplies GeoStoreDao to Dagger from DatabaseComponent.getGeoStores(). Both get() and the static
 * provideCoopStoreSource perform that lookup and a null check.
 */
package dk.meldenia.coopplus.core.di;

import dk.meldenia.coopplus.stores.data.coop.dao.GeoStoreDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoopStoreSourceFactory implements Factory<GeoStoreDao> {
    private final DatabaseComponent component;

    public CoopStoreSourceFactory(DatabaseComponent component) {
        this.component = component;
    }


    public static CoopStoreSourceFactory create(DatabaseComponent component) {
        return new CoopStoreSourceFactory(component);
    }

    public static GeoStoreDao provideCoopStoreSource(DatabaseComponent component) {
        GeoStoreDao dao = component.getGeoStores();
        // A null from the component throws a NullPointerException.
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    @Override
    public GeoStoreDao get() {
        // Repeats the lookup each time; no instance is kept in this factory.
        return provideCoopStoreSource(component);
    }
}
