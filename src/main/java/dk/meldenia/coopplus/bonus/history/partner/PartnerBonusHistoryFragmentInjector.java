package dk.meldenia.coopplus.bonus.history.partner;

public final class PartnerBonusHistoryFragmentInjector implements dagger.MembersInjector<PartnerBonusHistoryFragment> {
  public static void injectViewModelProvider(PartnerBonusHistoryFragment instance,
      javax.inject.Provider<PartnerHistoryViewModel> provider) {
    // The field is written directly, so it must stay non-private. A null holder is stored without
    // any check.
    instance.viewModelProvider = provider;
  }
}
