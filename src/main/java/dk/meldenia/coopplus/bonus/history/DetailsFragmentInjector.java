package dk.meldenia.coopplus.bonus.history;

import dk.meldenia.coopplus.bonus.history.account.BonusDetailViewModel;
import dk.meldenia.coopplus.bonus.history.partner.PartnerBonusDetail;

public final class DetailsFragmentInjector implements dagger.MembersInjector<BonusDetailsFragment> {
  public static void injectAccountViewModelProvider(BonusDetailsFragment instance,
      javax.inject.Provider<BonusDetailViewModel> provider) {
    // The field is written directly, so it must stay non-private. A null holder is stored without
    // any check.
    instance.accountViewModelProvider = provider;
  }

  public static void injectPartnerViewModelProvider(BonusDetailsFragment instance,
      javax.inject.Provider<PartnerBonusDetail> provider) {
    // Same rule as the account holder above: direct write, no null check.
    instance.partnerViewModelProvider = provider;
  }
}
