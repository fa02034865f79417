package dk.meldenia.coopplus.prime.foodaccount.credit;

import javax.inject.Provider;

public final class CreditFragmentInjector implements dagger.MembersInjector<CreditFragment> {
  public static void injectPresenter(CreditFragment instance,
      Provider<CreditViewModel> presenterProvider) {
    // Assigns the provider rather than a view model; each get() on it resolves again.
    instance.presenter = presenterProvider;
  }
}
