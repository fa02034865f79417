/*
 * Injector contract for OrderHistoryFragment, with a nested factory whose create method takes the
 * fragment instance.
 */
package dk.meldenia.coopplus.coopfood;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.coopfood.history.OrderHistoryFragment;

public interface OrderHistoryFragmentSubcomponent extends AndroidInjector<OrderHistoryFragment> {
  interface OrderHistoryFragmentSubcomponentBuilder extends AndroidInjector.Factory<OrderHistoryFragment> {
  }
}
