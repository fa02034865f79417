package dk.meldenia.coopplus.prime.details;

import javax.inject.Provider;

public final class PrimeBenefitDetailsFragmentInjector implements
    dagger.MembersInjector<PrimeBenefitDetailsFragment> {
  public static void injectPresenter(PrimeBenefitDetailsFragment instance,
      Provider<PrimeBenefitDetailsViewModel> presenterProvider) {
    // Stores the provider itself, not a view model. Each get() on it resolves again.
    instance.presenter = presenterProvider;
  }
}
