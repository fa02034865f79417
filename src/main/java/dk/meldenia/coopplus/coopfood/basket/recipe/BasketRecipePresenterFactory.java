/*
 * Builds a BasketRecipeItemsViewModel from six providers: the basket manager, two string
 * resolvers, a dialog presenter, tracking and navigation. get() resolves each provider once and
 * passes the results through newInstance to the view model constructor in positional order. Two
 * parameters share the StringResolver type, so the compiler cannot catch them being swapped. Their
 * positions in the constructor, create(), get() and newInstance must stay aligned. Each get()
 * builds a new view model.
 */
package dk.meldenia.coopplus.coopfood.basket.recipe;

import dk.meldenia.coopplus.coopfood.ShopTracking;
import dk.meldenia.coopplus.coopfood.data.basket.BasketManager;

/**
 * Creates {@link BasketRecipeItemsViewModel} instances from the given providers.
 */
public final class BasketRecipePresenterFactory
    implements dagger.internal.Factory<BasketRecipeItemsViewModel> {

  /**
   * The second and fourth parameters are both StringResolver providers. They are stored in
   * separate fields and may be the same provider or different ones, as the caller chooses.
   */
  public BasketRecipePresenterFactory(
      final javax.inject.Provider<BasketManager> basketManagerProvider,
      final javax.inject.Provider<dk.meldenia.coopplus.core.resources.StringResolver> stringResolverProvider,
      final javax.inject.Provider<dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter> dialogPresenterProvider,
      final javax.inject.Provider<dk.meldenia.coopplus.core.resources.StringResolver> resourceProvider,
      final javax.inject.Provider<ShopTracking> trackingHelperProvider,
      final javax.inject.Provider<dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator> navigatorProvider) {
    this.basketManagerProvider = basketManagerProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.dialogPresenterProvider = dialogPresenterProvider;
    this.resourceProvider = resourceProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Calls the six providers in parameter order, so the string resolver provider is asked before
   * the dialog presenter and the resource provider after it. Each call of get() repeats all six
   * lookups.
   */
  @Override
  public BasketRecipeItemsViewModel get() {
    return newInstance(basketManagerProvider.get(), stringResolverProvider.get(), dialogPresenterProvider.get(), resourceProvider.get(), trackingHelperProvider.get(), navigatorProvider.get());
  }

  /**
   * Same result as the constructor. The same positional care with the two StringResolver providers
   * applies here.
   */
  public static BasketRecipePresenterFactory create(
      javax.inject.Provider<BasketManager> basketManagerProvider,
      javax.inject.Provider<dk.meldenia.coopplus.core.resources.StringResolver> stringResolverProvider,
      javax.inject.Provider<dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter> dialogPresenterProvider,
      javax.inject.Provider<dk.meldenia.coopplus.core.resources.StringResolver> resourceProvider,
      javax.inject.Provider<ShopTracking> trackingHelperProvider,
      javax.inject.Provider<dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator> navigatorProvider) {
    return new BasketRecipePresenterFactory(basketManagerProvider, stringResolverProvider, dialogPresenterProvider, resourceProvider, trackingHelperProvider, navigatorProvider);
  }

  /**
   * Proxies {@link BasketRecipeItemsViewModel#BasketRecipeItemsViewModel(dk.meldenia.coopplus.coopfood.data.basket.BasketManager, dk.meldenia.coopplus.core.resources.StringResolver, dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter, dk.meldenia.coopplus.core.resources.StringResolver, dk.meldenia.coopplus.coopfood.ShopTracking, dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator)}
   */
  public static BasketRecipeItemsViewModel newInstance(BasketManager basketManager, dk.meldenia.coopplus.core.resources.StringResolver stringResolver, dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter dialogPresenter, dk.meldenia.coopplus.core.resources.StringResolver resourceProvider, ShopTracking trackingHelper, dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator navigator) {
    // The first StringResolver goes to the constructor's second slot and the second to its fourth,
    // exactly as received.
    return new BasketRecipeItemsViewModel(basketManager, stringResolver, dialogPresenter, resourceProvider, trackingHelper, navigator);
  }

  private final javax.inject.Provider<BasketManager> basketManagerProvider;

  private final javax.inject.Provider<dk.meldenia.coopplus.core.resources.StringResolver> stringResolverProvider;

  private final javax.inject.Provider<dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter> dialogPresenterProvider;

  /**
   * Kept apart from stringResolverProvider even though the type matches, so each constructor slot
   * keeps its own source.
   */
  private final javax.inject.Provider<dk.meldenia.coopplus.core.resources.StringResolver> resourceProvider;

  private final javax.inject.Provider<ShopTracking> trackingHelperProvider;

  private final javax.inject.Provider<dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator> navigatorProvider;
}
