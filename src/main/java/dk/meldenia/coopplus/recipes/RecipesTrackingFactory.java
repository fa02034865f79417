package dk.meldenia.coopplus.recipes;

import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.recipes.model.RecipesRepository;

public final class RecipesTrackingFactory implements h.b.d<RecipeTracker> {
    private final k.a.a<RecipesRepository> repositoryProvider;
    private final k.a.a<TrackingManager> trackerProvider;

    /**
     * The tracker provider comes first, both here and in create(). Keep both orders aligned with
     * the parameters of newInstance().
     */
    public RecipesTrackingFactory(k.a.a<TrackingManager> trackerProvider, k.a.a<RecipesRepository> repositoryProvider) {
        super();
        this.trackerProvider = trackerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static RecipesTrackingFactory create(k.a.a<TrackingManager> trackerProvider,
            k.a.a<RecipesRepository> repositoryProvider) {
        return new RecipesTrackingFactory(trackerProvider, repositoryProvider);
    }

    public static RecipeTracker newInstance(TrackingManager trackingManager, RecipesRepository repository) {
        return new RecipeTracker(trackingManager, repository);
    }

    @Override
    public RecipeTracker get() {
        // Both providers are resolved on every get(), so each call builds a new RecipeTracker.
        return newInstance(this.trackerProvider.get(), this.repositoryProvider.get());
    }
}
