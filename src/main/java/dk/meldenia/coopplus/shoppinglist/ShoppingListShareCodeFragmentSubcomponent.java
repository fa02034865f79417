/*
 * Dagger Android injector for ShoppingListShareCodeFragment, with a nested Factory that builds an
 * injector for a given instance.
 */
package dk.meldenia.coopplus.shoppinglist;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.shoppinglist.sharing.ShoppingListShareCodeFragment;

public interface ShoppingListShareCodeFragmentSubcomponent extends AndroidInjector<ShoppingListShareCodeFragment> {
  interface Factory extends AndroidInjector.Factory<ShoppingListShareCodeFragment> { }
}
