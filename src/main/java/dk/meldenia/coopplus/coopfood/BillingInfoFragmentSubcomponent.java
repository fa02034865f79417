/*
 * Declares member injection for BillingInfoFragment plus a nested factory that builds this
 * injector from the fragment.
 */
package dk.meldenia.coopplus.coopfood;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.coopfood.checkout.BillingInfoFragment;

public interface BillingInfoFragmentSubcomponent extends AndroidInjector<BillingInfoFragment> {
  interface BillingInfoFragmentSubcomponentBuilder extends AndroidInjector.Factory<BillingInfoFragment> {
  }
}
