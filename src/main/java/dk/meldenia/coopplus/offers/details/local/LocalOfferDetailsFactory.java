/*
 * Supplies LocalOfferDetailsViewModel instances for Dagger from seven providers held in fields.
 * Each get() call draws one value from every provider and passes all seven to newInstance, which
 * calls the view model constructor in the same order. create() and the public constructor only
 * store the providers, so no dependency is resolved until get() runs.
 */
package dk.meldenia.coopplus.offers.details.local;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.offers.OffersTracker;
import dk.meldenia.coopplus.offers.analytics.OffersRouter;
import dk.meldenia.coopplus.offers.data.ShoppingListOfferAdapter;
import dk.meldenia.coopplus.offers.data.core.OffersRepository;
import dk.meldenia.coopplus.profile.data.ProfileRepository;
import javax.inject.Provider;

public final class LocalOfferDetailsFactory implements Factory<LocalOfferDetailsViewModel> {
  /**
   * offersProvider yields the OffersRepository from the data.core package, the same type the
   * leaflet details factory uses.
   */
  private final Provider<OffersRepository> offersProvider;

  /**
   * Despite its name, offerDataProvider yields a ShoppingListOfferAdapter.
   */
  private final Provider<ShoppingListOfferAdapter> offerDataProvider;

  private final Provider<ProfileRepository> profileProvider;

  private final Provider<DialogPresenter> dialogsProvider;

  /**
   * repositoryProvider yields OffersRouter, and settingsProvider below yields OffersTracker.
   */
  private final Provider<OffersRouter> repositoryProvider;

  private final Provider<StringResolver> resourcesProvider;

  private final Provider<OffersTracker> settingsProvider;

  public LocalOfferDetailsFactory(Provider<OffersRepository> offersProvider,
      Provider<ShoppingListOfferAdapter> offerDataProvider,
      Provider<ProfileRepository> profileProvider, Provider<DialogPresenter> dialogsProvider,
      Provider<OffersRouter> repositoryProvider, Provider<StringResolver> resourcesProvider,
      Provider<OffersTracker> settingsProvider) {
    this.offersProvider = offersProvider;
    this.offerDataProvider = offerDataProvider;
    this.profileProvider = profileProvider;
    this.dialogsProvider = dialogsProvider;
    this.repositoryProvider = repositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public LocalOfferDetailsViewModel get() {
    // All seven types are distinct, so the compiler rejects any reordering here or in newInstance
    // rather than passing a wrong dependency.
    return newInstance(offersProvider.get(), offerDataProvider.get(), profileProvider.get(), dialogsProvider.get(), repositoryProvider.get(), resourcesProvider.get(), settingsProvider.get());
  }

  public static LocalOfferDetailsFactory create(Provider<OffersRepository> offersProvider,
      Provider<ShoppingListOfferAdapter> offerDataProvider,
      Provider<ProfileRepository> profileProvider, Provider<DialogPresenter> dialogsProvider,
      Provider<OffersRouter> repositoryProvider, Provider<StringResolver> resourcesProvider,
      Provider<OffersTracker> settingsProvider) {
    return new LocalOfferDetailsFactory(offersProvider, offerDataProvider, profileProvider, dialogsProvider, repositoryProvider, resourcesProvider, settingsProvider);
  }

  /**
   * Being static, this lets callers build the view model from ready dependencies, with no Provider
   * involved.
   */
  public static LocalOfferDetailsViewModel newInstance(OffersRepository offers,
      ShoppingListOfferAdapter offerData, ProfileRepository profile, DialogPresenter dialogs,
      OffersRouter repository, StringResolver resources, OffersTracker settings) {
    return new LocalOfferDetailsViewModel(offers, offerData, profile, dialogs, repository, resources, settings);
  }
}
