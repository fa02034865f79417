package dk.meldenia.coopplus.bonus.help;

public final class ProgressInfoFragmentInjector implements dagger.MembersInjector<BonusProgressInfoFragment> {
  public static void injectInfoViewModelProvider(BonusProgressInfoFragment instance,
      javax.inject.Provider<BonusProgressInfoViewModel> provider) {
    // The field is written directly, so it must stay non-private. A null holder is stored without
    // any check.
    instance.infoViewModelProvider = provider;
  }
}
