/*
 * Hands Dagger the CleanableDatabase that the DatabaseComponent exposes. Nothing is cached here,
 * so every get() asks the component again, and getCleanableDatabase() decides whether the same
 * database comes back.
 */
package dk.meldenia.coopplus.core.di;

import dk.meldenia.coopplus.core.database.CleanableDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CleanableDatabaseFactory implements Factory<CleanableDatabase> {
    private final DatabaseComponent component;

    public CleanableDatabaseFactory(DatabaseComponent component) {
        this.component = component;
    }

    public static CleanableDatabaseFactory create(DatabaseComponent component) {
        return new CleanableDatabaseFactory(component);
    }

    public static CleanableDatabase provideDatabase(DatabaseComponent component) {
        CleanableDatabase database = component.getCleanableDatabase();
        // Throws a NullPointerException if the component returns null.
        Preconditions.checkNotNullFromProvides(database);
        return database;
    }

    @Override
    public CleanableDatabase get() {
        return provideDatabase(component);
    }
}
