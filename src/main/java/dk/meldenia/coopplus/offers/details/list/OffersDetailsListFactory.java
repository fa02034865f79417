/*
 * Supplies DetailsOffersViewModel instances for Dagger from three stored providers: an
 * OffersRouter, FeatureToggles and a DialogPresenter. Each get() call draws one value from each
 * provider and passes them to newInstance, which calls the view model constructor in that order.
 * create() only wraps the providers.
 */
package dk.meldenia.coopplus.offers.details.list;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.offers.analytics.OffersRouter;
import javax.inject.Provider;

public final class OffersDetailsListFactory implements Factory<DetailsOffersViewModel> {
  /**
   * Despite its name, this field holds the source of the OffersRouter.
   */
  private final Provider<OffersRouter> repositoryProvider;

  private final Provider<FeatureToggles> featuresProvider;

  private final Provider<DialogPresenter> dialogsProvider;

  public OffersDetailsListFactory(Provider<OffersRouter> repositoryProvider,
      Provider<FeatureToggles> featuresProvider, Provider<DialogPresenter> dialogsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.featuresProvider = featuresProvider;
    this.dialogsProvider = dialogsProvider;
  }

  @Override
  public DetailsOffersViewModel get() {
    // The providers are called in argument order: router first, then toggles, then dialogs.
    return newInstance(repositoryProvider.get(), featuresProvider.get(), dialogsProvider.get());
  }

  public static OffersDetailsListFactory create(Provider<OffersRouter> repositoryProvider,
      Provider<FeatureToggles> featuresProvider, Provider<DialogPresenter> dialogsProvider) {
    return new OffersDetailsListFactory(repositoryProvider, featuresProvider, dialogsProvider);
  }

  public static DetailsOffersViewModel newInstance(OffersRouter repository, FeatureToggles features,
      DialogPresenter dialogs) {
    return new DetailsOffersViewModel(repository, features, dialogs);
  }
}
