/*
 * Dagger members injector for BonusDetailsFragment that stores two view model providers on it, one
 * for BonusDetailViewModel and one for PartnerBonusDetail. injectMembers sets both fields. Neither
 * provider is invoked, so injection by itself builds no view model.
 */
package dk.meldenia.coopplus.bonus.history;

import dk.meldenia.coopplus.bonus.history.account.BonusDetailViewModel;
import dk.meldenia.coopplus.bonus.history.partner.PartnerBonusDetail;

public final class DetailsFragmentInjector implements dagger.MembersInjector<BonusDetailsFragment> {
  private final javax.inject.Provider<BonusDetailViewModel> accountViewModelProvider;

  private final javax.inject.Provider<PartnerBonusDetail> partnerViewModelProvider;

  public DetailsFragmentInjector(javax.inject.Provider<BonusDetailViewModel> accountViewModelProvider,
      javax.inject.Provider<PartnerBonusDetail> partnerViewModelProvider) {
    this.accountViewModelProvider = accountViewModelProvider;
    this.partnerViewModelProvider = partnerViewModelProvider;
  }

  @Override
  public void injectMembers(BonusDetailsFragment instance) {
    // The two assignments write separate fields, so their order does not matter.
    injectAccountViewModelProvider(instance, accountViewModelProvider);
    injectPartnerViewModelProvider(instance, partnerViewModelProvider);
  }

  public static void injectAccountViewModelProvider(BonusDetailsFragment instance,
      javax.inject.Provider<BonusDetailViewModel> provider) {
    // Direct field writes, so both fields must be visible from this package.
    instance.accountViewModelProvider = provider;
  }

  public static void injectPartnerViewModelProvider(BonusDetailsFragment instance,
      javax.inject.Provider<PartnerBonusDetail> provider) {
    instance.partnerViewModelProvider = provider;
  }
}
