/*
 * Fills two fields of GiftsOverviewFragment. injectMembers first resolves FeatureToggles and
 * stores the resolved instance, then stores the view-model Provider unresolved, so the toggles are
 * fixed at injection time while the fragment obtains the view model later.
 */
package dk.meldenia.coopplus.gifts.overview;

import dk.meldenia.coopplus.core.features.FeatureToggles;

/*
 * Members injector for {@link GiftsOverviewFragment}.
 */
public final class GiftsOverviewFragmentMembersInjector implements dagger.MembersInjector<GiftsOverviewFragment> {
  private final javax.inject.Provider<FeatureToggles> featureManager;
  private final javax.inject.Provider<GiftsOverviewViewModel> viewModelProvider;

  public GiftsOverviewFragmentMembersInjector(javax.inject.Provider<FeatureToggles> featureManager, javax.inject.Provider<GiftsOverviewViewModel> viewModelProvider) {
    this.featureManager = featureManager;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(GiftsOverviewFragment instance) {
    // featureManager.get() runs here, during injection, so a failing toggles provider fails
    // injection before the view-model provider is assigned.
    injectFeatures(instance, featureManager.get());
    injectPresenter(instance, viewModelProvider);
  }

  public static void injectFeatures(GiftsOverviewFragment target, FeatureToggles featureManager) {
    target.featureManager = featureManager;
  }

  public static void injectPresenter(GiftsOverviewFragment target,
      javax.inject.Provider<GiftsOverviewViewModel> viewModelProvider) {
    target.viewModelProvider = viewModelProvider;
  }
}
