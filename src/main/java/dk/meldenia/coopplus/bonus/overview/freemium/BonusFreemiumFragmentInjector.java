package dk.meldenia.coopplus.bonus.overview.freemium;

public final class BonusFreemiumFragmentInjector implements dagger.MembersInjector<BonusFreemiumFragment> {
  public static void injectViewModelProvider(BonusFreemiumFragment instance,
      javax.inject.Provider<BonusFreemiumViewModel> provider) {
    // The field is written directly, so it must stay non-private. A null holder is stored without
    // any check.
    instance.viewModelProvider = provider;
  }
}
