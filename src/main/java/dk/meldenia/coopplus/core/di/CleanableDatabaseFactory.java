package dk.meldenia.coopplus.core.di;

import dk.meldenia.coopplus.core.database.CleanableDatabase;
import h.b.d;
import h.b.f_2;

/**
 * Hands out the CleanableDatabase that DatabaseComponent.getCleanableDatabase returns.
 */
public final class CleanableDatabaseFactory implements d<CleanableDatabase> {
    private final DatabaseComponent component;

    public CleanableDatabaseFactory(DatabaseComponent component) {
        this.component = component;
    }

    public static CleanableDatabaseFactory create(DatabaseComponent component) {
        return new CleanableDatabaseFactory(component);
    }

    /**
     * Static so a caller holding the component can skip the factory instance.
     */
    public static CleanableDatabase provideDatabase(DatabaseComponent component) {
        CleanableDatabase database = component.getCleanableDatabase();
        f_2.e(database);
        return database;
    }

    @Override
    public CleanableDatabase get() {
        // Each call goes back to the component.
        return provideDatabase(component);
    }
}
