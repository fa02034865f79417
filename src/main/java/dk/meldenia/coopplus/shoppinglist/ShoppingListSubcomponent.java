/*
 * Dagger Android injector whose target type is AddTextFragment, created for a given instance by
 * the nested Factory.
 */
package dk.meldenia.coopplus.shoppinglist;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.shoppinglist.viewmodel.AddTextFragment;

public interface ShoppingListSubcomponent extends AndroidInjector<AddTextFragment> {
  interface Factory extends AndroidInjector.Factory<AddTextFragment> { }
}
