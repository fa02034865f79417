/*
 * Dagger Android injector type for ShoppingListItemsSelectionFragment, with a nested Factory that
 * creates the injector for a given fragment instance.
 */
package dk.meldenia.coopplus.shoppinglist;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.shoppinglist.selection.ShoppingListItemsSelectionFragment;

public interface ShoppingListItemsSelectionFragmentSubcomponent extends AndroidInjector<ShoppingListItemsSelectionFragment> {
  interface Factory extends AndroidInjector.Factory<ShoppingListItemsSelectionFragment> { }
}
