package dk.meldenia.coopplus.bonus;

import dagger.android.AndroidInjector;

import dk.meldenia.coopplus.bonus.history.partner.PartnerBonusHistoryFragment;

/**
 * Members-injector for PartnerBonusHistoryFragment; Builder is its per-fragment injector factory.
 */
public interface PartnerBonusHistoryFragmentSubcomponent extends AndroidInjector<PartnerBonusHistoryFragment> {
  interface Builder extends AndroidInjector.Factory<PartnerBonusHistoryFragment> {}
}
