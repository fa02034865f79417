/*
 * Assigns the OffersStampCardViewModel Provider to the viewModelProvider field of a
 * StampCardOffersOverviewFragment, so the fragment obtains view models lazily through get(). The
 * fragment must be injected before it reads that field, which otherwise has no injected value.
 */
package dk.meldenia.coopplus.offers.stampcard.overview;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StampCardOverviewMembersInjector implements MembersInjector<StampCardOffersOverviewFragment> {
  private final Provider<OffersStampCardViewModel> stateProvider;

  public StampCardOverviewMembersInjector(Provider<OffersStampCardViewModel> stateProvider) {
    this.stateProvider = stateProvider;
  }

  @Override
  public void injectMembers(StampCardOffersOverviewFragment instance) {
    injectState(instance, stateProvider);
  }


    /**
     * Injects values for declared members into {@code instance}.
     */
    public static void injectState(
            StampCardOffersOverviewFragment instance,
            Provider<OffersStampCardViewModel> stateProvider
    ) {
        instance.viewModelProvider = stateProvider;
    }
}
