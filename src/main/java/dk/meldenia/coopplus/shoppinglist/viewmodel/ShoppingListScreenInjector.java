package dk.meldenia.coopplus.shoppinglist.viewmodel;

public final class ShoppingListScreenInjector implements h.a<AddTextFragment> {
    /**
     * Stores the provider itself on the fragment, not a view model instance.
     */
    public static void injectViewModel(AddTextFragment instance, k.a.a<ShoppingListAddViewModel> viewModelProvider) {
        instance.viewModelProvider = viewModelProvider;
    }

}
