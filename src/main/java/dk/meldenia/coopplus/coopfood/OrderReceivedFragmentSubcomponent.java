/*
 * Dagger Android injector for OrderReceivedFragment; the nested factory builds that injector from
 * the fragment passed in.
 */
package dk.meldenia.coopplus.coopfood;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.coopfood.checkout.OrderReceivedFragment;

public interface OrderReceivedFragmentSubcomponent extends AndroidInjector<OrderReceivedFragment> {
  interface OrderReceivedFragmentSubcomponentBuilder extends AndroidInjector.Factory<OrderReceivedFragment> {
  }
}
