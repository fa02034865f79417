/*
 * Declares the Dagger Android injector for ShoppingListShareFlowFragment and the Factory that
 * creates it for a given fragment.
 */
package dk.meldenia.coopplus.shoppinglist;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.shoppinglist.sharing.ShoppingListShareFlowFragment;

public interface ShoppingListShareFlowFragmentSubcomponent extends AndroidInjector<ShoppingListShareFlowFragment> {
  interface Factory extends AndroidInjector.Factory<ShoppingListShareFlowFragment> { }
}
