/*
 * Fills the viewModelProvider field of a StampCardOffersFragment with the StampCardOffersViewModel
 * Provider itself, not a built view model, so the fragment decides when to call get(). The field
 * stays unset until injectMembers or injectState runs.
 */
package dk.meldenia.coopplus.offers.overview.viewmodel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OverviewMembersInjector implements MembersInjector<StampCardOffersFragment> {
  private final Provider<StampCardOffersViewModel> stateProvider;

  public OverviewMembersInjector(Provider<StampCardOffersViewModel> stateProvider) {
    this.stateProvider = stateProvider;
  }

  @Override
  public void injectMembers(StampCardOffersFragment instance) {
    injectState(instance, stateProvider);
  }


    /**
     * Injects values for declared members into {@code instance}.
     */
    public static void injectState(
            StampCardOffersFragment instance,
            Provider<StampCardOffersViewModel> stateProvider
    ) {
        instance.viewModelProvider = stateProvider;
    }
}
