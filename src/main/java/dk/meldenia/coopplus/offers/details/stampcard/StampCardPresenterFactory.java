/*
 * Builds StampCardOfferDetailsViewModel instances from six providers held since construction. Each
 * get() call resolves every provider once and passes the six results to newInstance, which calls
 * the view model constructor, so every call yields a new view model. Whether the dependencies
 * themselves are new or shared is decided by the providers supplied. create is a static
 * counterpart of the constructor and resolves nothing.
 */
package dk.meldenia.coopplus.offers.details.stampcard;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.arch.helpers.ColorResources;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.offers.activation.OfferActivator;
import dk.meldenia.coopplus.offers.analytics.OffersRouter;
import dk.meldenia.coopplus.offers.domain.providers.StampCardOfferUseCase;
import javax.inject.Provider;

public final class StampCardPresenterFactory implements Factory<StampCardOfferDetailsViewModel> {
  /**
   * Source of the StampCardOfferUseCase that becomes the view model's first constructor argument,
   * named store there.
   */
  private final Provider<StampCardOfferUseCase> storeProvider;

  private final Provider<OfferActivator> offerActivatorProvider;

  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<ColorResources> colorResourcesProvider;

  private final Provider<OffersRouter> offersRouterProvider;

  private final Provider<DialogPresenter> dialogPresenterProvider;

  public StampCardPresenterFactory(Provider<StampCardOfferUseCase> storeProvider,
      Provider<OfferActivator> offerActivatorProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<ColorResources> colorResourcesProvider,
      Provider<OffersRouter> offersRouterProvider,
      Provider<DialogPresenter> dialogPresenterProvider) {
    this.storeProvider = storeProvider;
    this.offerActivatorProvider = offerActivatorProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.colorResourcesProvider = colorResourcesProvider;
    this.offersRouterProvider = offersRouterProvider;
    this.dialogPresenterProvider = dialogPresenterProvider;
  }

  @Override
  public StampCardOfferDetailsViewModel get() {
    // Providers are resolved left to right: use case, activator, strings, colors, router, dialogs.
    // If any provider throws, the later ones are not called and no view model is built.
    return newInstance(storeProvider.get(), offerActivatorProvider.get(), stringResolverProvider.get(), colorResourcesProvider.get(), offersRouterProvider.get(), dialogPresenterProvider.get());
  }

  public static StampCardPresenterFactory create(Provider<StampCardOfferUseCase> storeProvider,
      Provider<OfferActivator> offerActivatorProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<ColorResources> colorResourcesProvider,
      Provider<OffersRouter> offersRouterProvider,
      Provider<DialogPresenter> dialogPresenterProvider) {
    // Only stores the six providers; nothing is resolved until get() is called.
    return new StampCardPresenterFactory(storeProvider, offerActivatorProvider, stringResolverProvider, colorResourcesProvider, offersRouterProvider, dialogPresenterProvider);
  }

  /**
   * Builds the view model directly from already resolved dependencies, skipping the providers;
   * arguments must follow this order.
   */
  public static StampCardOfferDetailsViewModel newInstance(StampCardOfferUseCase store,
      OfferActivator offerActivator, StringResolver stringResolver,
      ColorResources colorResources, OffersRouter offersRouter,
      DialogPresenter dialogPresenter) {
    return new StampCardOfferDetailsViewModel(store, offerActivator, stringResolver, colorResources, offersRouter, dialogPresenter);
  }
}
