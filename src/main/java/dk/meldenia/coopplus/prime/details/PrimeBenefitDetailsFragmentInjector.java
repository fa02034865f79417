/*
 * Dagger member injector that places a Provider of PrimeBenefitDetailsViewModel into the
 * fragment's viewModelProvider field, leaving the fragment to decide when to ask it for a view
 * model.
 */
package dk.meldenia.coopplus.prime.details;

import javax.inject.Provider;

public final class PrimeBenefitDetailsFragmentInjector implements
    dagger.MembersInjector<PrimeBenefitDetailsFragment> {
  private final Provider<PrimeBenefitDetailsViewModel> presenterProvider;

  public PrimeBenefitDetailsFragmentInjector(Provider<PrimeBenefitDetailsViewModel> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PrimeBenefitDetailsFragment instance) {
    injectPresenter(instance, presenterProvider);
  }

  public static void injectPresenter(PrimeBenefitDetailsFragment instance,
      Provider<PrimeBenefitDetailsViewModel> presenterProvider) {
    // This stores the provider itself, not a view model, and the assignment compiles only because
    // the field is visible from this package.
    instance.viewModelProvider = presenterProvider;
  }
}
