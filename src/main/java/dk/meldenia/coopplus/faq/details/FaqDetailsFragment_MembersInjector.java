/*
 * Stores a Provider of FaqDetailsViewModel in a FaqDetailsFragment's viewModelProvider field.
 * injectMembers delegates to the static injectPresenter, which takes the provider itself rather
 * than a model instance.
 */
package dk.meldenia.coopplus.faq.details;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FaqDetailsFragment_MembersInjector implements MembersInjector<FaqDetailsFragment> {
  @Override
  public void injectMembers(FaqDetailsFragment instance) {
    injectPresenter(instance, providerProvider);
  }

  private Provider<FaqDetailsViewModel> providerProvider;

  public FaqDetailsFragment_MembersInjector(Provider<FaqDetailsViewModel> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static void injectPresenter(
      FaqDetailsFragment instance, Provider<FaqDetailsViewModel> providerProvider) {
    instance.viewModelProvider = providerProvider;
  }
}
