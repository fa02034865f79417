package dk.meldenia.coopplus.shoppinglist.viewmodel;

public final class ShoppingListScreenInjector implements dagger.MembersInjector<AddTextFragment> {
    /**
     * Stores the provider itself on the fragment, not a view model instance.
     */
    public static void injectViewModel(AddTextFragment instance, javax.inject.Provider<ShoppingListAddViewModel> viewModelProvider) {
        instance.viewModelProvider = viewModelProvider;
    }

}
