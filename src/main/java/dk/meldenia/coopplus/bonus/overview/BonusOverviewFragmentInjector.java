package dk.meldenia.coopplus.bonus.overview;

public final class BonusOverviewFragmentInjector implements dagger.MembersInjector<BonusOverviewFragment> {
  public static void injectViewModelProvider(BonusOverviewFragment instance,
      javax.inject.Provider<BonusOverviewViewModel> provider) {
    // The field is written directly, so it must stay non-private. A null holder is stored without
    // any check.
    instance.viewModelProvider = provider;
  }
}
