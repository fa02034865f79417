/*
 * AndroidInjector for RewardsFragment, with a nested Builder extending AndroidInjector.Factory for
 * that fragment type.
 */
package dk.meldenia.coopplus.gifts;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.gifts.overview.rewards.RewardsFragment;

public interface GiftOverviewDetailSubcomponent extends AndroidInjector<RewardsFragment> {
  interface Builder extends AndroidInjector.Factory<RewardsFragment> {

  }
}
