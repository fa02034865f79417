/*
 * Dagger Android injector for ShoppingListShareCodeConfirmationFragment; its nested Factory
 * creates an injector for a given instance, which then fills that fragment's injected members.
 */
package dk.meldenia.coopplus.shoppinglist;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.shoppinglist.sharing.ShoppingListShareCodeConfirmationFragment;

public interface ShoppingListShareCodeConfirmationFragmentSubcomponent extends AndroidInjector<ShoppingListShareCodeConfirmationFragment> {
  interface Factory extends AndroidInjector.Factory<ShoppingListShareCodeConfirmationFragment> { }
}
