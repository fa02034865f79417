package dk.meldenia.coopplus.bonus.overview.freemium;

public final class BonusFreemiumFragmentInjector implements h.a<BonusFreemiumFragment> {
  public static void injectViewModelProvider(BonusFreemiumFragment instance,
      k.a.a<BonusFreemiumViewModel> provider) {
    // The field is written directly, so it must stay non-private. A null holder is stored without
    // any check.
    instance.viewModelProvider = provider;
  }
}
