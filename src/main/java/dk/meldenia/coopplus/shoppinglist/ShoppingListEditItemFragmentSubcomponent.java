/*
 * Dagger Android injector for ShoppingListEditItemFragment; its nested Factory creates an injector
 * for a given fragment instance.
 */
package dk.meldenia.coopplus.shoppinglist;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.shoppinglist.edit.ShoppingListEditItemFragment;

public interface ShoppingListEditItemFragmentSubcomponent extends AndroidInjector<ShoppingListEditItemFragment> {
  interface Factory extends AndroidInjector.Factory<ShoppingListEditItemFragment> { }
}
