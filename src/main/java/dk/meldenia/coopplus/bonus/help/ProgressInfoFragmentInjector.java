/*
 * Dagger members injector that gives a BonusProgressInfoFragment a provider of its view model. The
 * fragment receives the provider itself, not a view model, so injection builds no view model.
 */
package dk.meldenia.coopplus.bonus.help;

public final class ProgressInfoFragmentInjector implements dagger.MembersInjector<BonusProgressInfoFragment> {
  private final javax.inject.Provider<BonusProgressInfoViewModel> infoViewModelProvider;

  public ProgressInfoFragmentInjector(javax.inject.Provider<BonusProgressInfoViewModel> infoViewModelProvider) {
    this.infoViewModelProvider = infoViewModelProvider;
  }

  @Override
  public void injectMembers(BonusProgressInfoFragment instance) {
    injectInfoViewModelProvider(instance, infoViewModelProvider);
  }

  public static void injectInfoViewModelProvider(BonusProgressInfoFragment instance,
      javax.inject.Provider<BonusProgressInfoViewModel> provider) {
    // Writes the fragment's field directly, so that field cannot be private.
    instance.infoViewModelProvider = provider;
  }
}
