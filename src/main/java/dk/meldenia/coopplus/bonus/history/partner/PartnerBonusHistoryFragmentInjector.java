package dk.meldenia.coopplus.bonus.history.partner;

public final class PartnerBonusHistoryFragmentInjector implements h.a<PartnerBonusHistoryFragment> {
  public static void injectViewModelProvider(PartnerBonusHistoryFragment instance,
      k.a.a<PartnerHistoryViewModel> provider) {
    // The field is written directly, so it must stay non-private. A null holder is stored without
    // any check.
    instance.viewModelProvider = provider;
  }
}
