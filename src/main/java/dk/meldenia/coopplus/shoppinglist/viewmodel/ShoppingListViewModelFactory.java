/*
 * Builds ShoppingListAddViewModel instances from a repository provider and a tracking-manager
 * provider. get() asks both providers for a value and constructs a new view model on every call.
 * Whether the repository and tracker are shared between calls depends on those providers. The
 * static newInstance builds one from values the caller already holds, and create wraps the
 * constructor.
 */
package dk.meldenia.coopplus.shoppinglist.viewmodel;

import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListRepository;

public final class ShoppingListViewModelFactory implements dagger.internal.Factory<ShoppingListAddViewModel> {
    private final javax.inject.Provider<ShoppingListRepository> shoppingListRepositoryProvider;

    private final javax.inject.Provider<TrackingManager> trackerProvider;

    public ShoppingListViewModelFactory(javax.inject.Provider<ShoppingListRepository> shoppingListRepositoryProvider, javax.inject.Provider<TrackingManager> trackerProvider) {
        this.shoppingListRepositoryProvider = shoppingListRepositoryProvider;
        this.trackerProvider = trackerProvider;
    }

    public static ShoppingListViewModelFactory create(javax.inject.Provider<ShoppingListRepository> shoppingListRepositoryProvider, javax.inject.Provider<TrackingManager> trackerProvider) {
        return new ShoppingListViewModelFactory(shoppingListRepositoryProvider, trackerProvider);
    }

    /**
     * Needs no providers; the given repository and tracker are passed straight to the view model's
     * constructor.
     */
    public static ShoppingListAddViewModel newInstance(ShoppingListRepository shoppingListRepository, TrackingManager tracker) {
        return new ShoppingListAddViewModel(shoppingListRepository, tracker);
    }

    @Override
    public ShoppingListAddViewModel get() {
        // Each call builds a new view model, asking the repository provider first and then the
        // tracker provider.
        return newInstance(shoppingListRepositoryProvider.get(), trackerProvider.get());
    }
}
