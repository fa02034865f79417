/*
 * Builds EpaperOfferChooserViewModel instances for Dagger. get() takes one OffersRouter from the
 * stored provider and passes it to newInstance, which calls the view model constructor. create()
 * wraps a given provider in a new factory.
 */
package dk.meldenia.coopplus.offers.details.epaper.chooser;

import dagger.internal.Factory;
import dk.meldenia.coopplus.offers.analytics.OffersRouter;
import javax.inject.Provider;

public final class EpaperOfferChooserFactory implements Factory<EpaperOfferChooserViewModel> {
  /**
   * Despite its name, this field supplies an OffersRouter, not a repository.
   */
  private final Provider<OffersRouter> repositoryProvider;

  public EpaperOfferChooserFactory(Provider<OffersRouter> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EpaperOfferChooserViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static EpaperOfferChooserFactory create(Provider<OffersRouter> repositoryProvider) {
    return new EpaperOfferChooserFactory(repositoryProvider);
  }

  public static EpaperOfferChooserViewModel newInstance(OffersRouter repository) {
    return new EpaperOfferChooserViewModel(repository);
  }
}
