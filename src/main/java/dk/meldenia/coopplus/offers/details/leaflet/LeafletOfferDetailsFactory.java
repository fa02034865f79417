/*
 * Supplies OfferDetailsViewModel instances, which is the type built here, for Dagger from four
 * stored providers. Each get() call draws one value from every provider and passes them to
 * newInstance, which calls the view model constructor in that order. create() wraps the given
 * providers in a new factory.
 */
package dk.meldenia.coopplus.offers.details.leaflet;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.offers.OffersTracker;
import dk.meldenia.coopplus.offers.analytics.OffersRouter;
import dk.meldenia.coopplus.offers.data.core.OffersRepository;
import javax.inject.Provider;

public final class LeafletOfferDetailsFactory implements Factory<OfferDetailsViewModel> {
  private final Provider<DialogPresenter> dialogsProvider;

  /**
   * repositoryProvider yields OffersRouter, couponProvider yields the OffersRepository from the
   * data.core package, and settingsProvider yields OffersTracker.
   */
  private final Provider<OffersRouter> repositoryProvider;

  private final Provider<OffersRepository> couponProvider;

  private final Provider<OffersTracker> settingsProvider;

  public LeafletOfferDetailsFactory(Provider<DialogPresenter> dialogsProvider,
      Provider<OffersRouter> repositoryProvider, Provider<OffersRepository> couponProvider,
      Provider<OffersTracker> settingsProvider) {
    this.dialogsProvider = dialogsProvider;
    this.repositoryProvider = repositoryProvider;
    this.couponProvider = couponProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public OfferDetailsViewModel get() {
    // The four argument types all differ, so a reordered argument here fails to compile.
    return newInstance(dialogsProvider.get(), repositoryProvider.get(), couponProvider.get(), settingsProvider.get());
  }

  public static LeafletOfferDetailsFactory create(Provider<DialogPresenter> dialogsProvider,
      Provider<OffersRouter> repositoryProvider, Provider<OffersRepository> couponProvider,
      Provider<OffersTracker> settingsProvider) {
    return new LeafletOfferDetailsFactory(dialogsProvider, repositoryProvider, couponProvider, settingsProvider);
  }

  /**
   * Being static, this lets callers build the view model directly from ready dependencies, without
   * any Provider.
   */
  public static OfferDetailsViewModel newInstance(DialogPresenter dialogs, OffersRouter repository,
      OffersRepository coupon, OffersTracker settings) {
    return new OfferDetailsViewModel(dialogs, repository, coupon, settings);
  }
}
