/*
 * AndroidInjector for VouchersFragment, with a nested Builder extending AndroidInjector.Factory
 * for that fragment type.
 */
package dk.meldenia.coopplus.gifts;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.gifts.overview.features.VouchersFragment;

public interface GiftOverviewListSubcomponent extends AndroidInjector<VouchersFragment> {
  interface Builder extends AndroidInjector.Factory<VouchersFragment> {

  }
}
