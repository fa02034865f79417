package dk.meldenia.coopplus.bonus.overview;

public final class BonusOverviewFragmentInjector implements h.a<BonusOverviewFragment> {
  public static void injectViewModelProvider(BonusOverviewFragment instance,
      k.a.a<BonusOverviewViewModel> provider) {
    // The field is written directly, so it must stay non-private. A null holder is stored without
    // any check.
    instance.viewModelProvider = provider;
  }
}
