package dk.meldenia.coopplus.gifts;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.gifts.reward.RewardDetailsFragment;

/**
 * AndroidInjector for RewardDetailsFragment, whose nested Builder is the matching
 * AndroidInjector.Factory that creates it.
 */
public interface RewardDetailsFragmentSubcomponent extends AndroidInjector<RewardDetailsFragment> {
  interface Builder extends AndroidInjector.Factory<RewardDetailsFragment> {

  }
}
