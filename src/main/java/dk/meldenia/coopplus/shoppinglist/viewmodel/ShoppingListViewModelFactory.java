package dk.meldenia.coopplus.shoppinglist.viewmodel;

import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListRepository;

/**
 * Holds providers rather than instances, so dependencies are resolved again on every get() call.
 */
public final class ShoppingListViewModelFactory implements h.b.d<ShoppingListAddViewModel> {
    private final k.a.a<ShoppingListRepository> shoppingListRepositoryProvider;

    private final k.a.a<TrackingManager> trackerProvider;

    public ShoppingListViewModelFactory(k.a.a<ShoppingListRepository> shoppingListRepositoryProvider, k.a.a<TrackingManager> trackerProvider) {
        this.shoppingListRepositoryProvider = shoppingListRepositoryProvider;
        this.trackerProvider = trackerProvider;
    }

    public static ShoppingListViewModelFactory create(k.a.a<ShoppingListRepository> shoppingListRepositoryProvider, k.a.a<TrackingManager> trackerProvider) {
        return new ShoppingListViewModelFactory(shoppingListRepositoryProvider, trackerProvider);
    }

    /**
     * Builds the view model from dependencies that are already resolved, without going through the
     * providers.
     */
    public static ShoppingListAddViewModel newInstance(ShoppingListRepository shoppingListRepository, TrackingManager tracker) {
        return new ShoppingListAddViewModel(shoppingListRepository, tracker);
    }

    @Override
    public ShoppingListAddViewModel get() {
        // Each call creates a fresh view model; nothing is cached between calls.
        return newInstance(shoppingListRepositoryProvider.get(), trackerProvider.get());
    }
}
