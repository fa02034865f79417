/*
 * Provides a Destroyable by way of HomeModule. get resolves the HomePreferences Provider and
 * passes the value to provideInstance. provideInstance calls module.providePreferences with it,
 * checks it for null and then returns that same preferences object as the Destroyable.
 */
package dk.meldenia.coopplus.home;

import dk.meldenia.coopplus.core.di.Destroyable;
import dk.meldenia.coopplus.home.creditcard.HomePreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MainModelFactory implements Factory<Destroyable> {

    private final HomeModule module;

    private final Provider<HomePreferences> repository;

    public MainModelFactory(
            HomeModule module, Provider<HomePreferences> repository) {
        this.module = module;
        this.repository = repository;
    }

    @Override
    public Destroyable get() {
        return provideInstance(module, repository.get());
    }

    public static Destroyable provideInstance(
            HomeModule module, HomePreferences preferences) {
        module.providePreferences(preferences);
        Preconditions.checkNotNullFromProvides(preferences);
        // The cast succeeds only when the HomePreferences instance also implements Destroyable;
        // otherwise it throws ClassCastException.
        return (Destroyable) preferences;
    }

    public static MainModelFactory create(
            HomeModule module, Provider<HomePreferences> repository) {
        return new MainModelFactory(module, repository);
    }
}
