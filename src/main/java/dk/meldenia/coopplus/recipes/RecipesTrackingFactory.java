/*
 * Builds a RecipeTracker from a TrackingManager and a RecipesRepository supplied by two Providers.
 * The constructor and create take the tracking provider first and the repository provider second,
 * matching the parameter order of newInstance and the RecipeTracker constructor.
 */
package dk.meldenia.coopplus.recipes;

import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.recipes.model.RecipesRepository;

public final class RecipesTrackingFactory implements dagger.internal.Factory<RecipeTracker> {
    private final javax.inject.Provider<RecipesRepository> repositoryProvider;
    private final javax.inject.Provider<TrackingManager> trackerProvider;

    public RecipesTrackingFactory(javax.inject.Provider<TrackingManager> trackerProvider, javax.inject.Provider<RecipesRepository> repositoryProvider) {
        super();
        this.trackerProvider = trackerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static RecipesTrackingFactory create(javax.inject.Provider<TrackingManager> trackerProvider,
            javax.inject.Provider<RecipesRepository> repositoryProvider) {
        return new RecipesTrackingFactory(trackerProvider, repositoryProvider);
    }

    public static RecipeTracker newInstance(TrackingManager trackingManager, RecipesRepository repository) {
        return new RecipeTracker(trackingManager, repository);
    }

    @Override
    public RecipeTracker get() {
        // Both providers are queried on each call, tracker first, so every get() yields a new
        // RecipeTracker built from whatever the providers return at that moment.
        return newInstance(this.trackerProvider.get(), this.repositoryProvider.get());
    }
}
