/*
 * Declares how ShoppingListShareCodeChooseFragment gets its injected members: a Dagger Android
 * injector plus a Factory creating it for a given instance.
 */
package dk.meldenia.coopplus.shoppinglist;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.shoppinglist.sharing.ShoppingListShareCodeChooseFragment;

public interface ShoppingListShareCodeChooseFragmentSubcomponent extends AndroidInjector<ShoppingListShareCodeChooseFragment> {
  interface Factory extends AndroidInjector.Factory<ShoppingListShareCodeChooseFragment> { }
}
