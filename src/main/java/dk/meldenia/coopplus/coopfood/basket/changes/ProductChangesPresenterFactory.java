/*
 * Builds a ProductChangesViewModel from five providers for navigation, the basket, dialogs, time
 * slots and strings. get() draws one value from each provider and forwards them through
 * newInstance to the view model's constructor, in the order that constructor expects. create() and
 * the constructor are interchangeable ways to build the factory. Every get() makes a new view
 * model, while the providers passed in decide whether its dependencies are shared.
 */
package dk.meldenia.coopplus.coopfood.basket.changes;

import dk.meldenia.coopplus.coopfood.data.timeslot.TimeSlotRepository;

/**
 * Creates {@link ProductChangesViewModel} instances from the given providers.
 */
public final class ProductChangesPresenterFactory implements dagger.internal.Factory<ProductChangesViewModel> {

  /**
   * Stores the five providers without calling them, so building the factory never resolves a
   * dependency; resolution waits for get().
   */
  public ProductChangesPresenterFactory(
      final javax.inject.Provider<dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator> navigatorProvider,
      final javax.inject.Provider<dk.meldenia.coopplus.coopfood.data.basket.BasketManager> basketManagerProvider,
      final javax.inject.Provider<dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter> dialogPresenterProvider,
      final javax.inject.Provider<TimeSlotRepository> timeSlotRepositoryProvider,
      final javax.inject.Provider<dk.meldenia.coopplus.core.resources.StringResolver> stringResolverProvider) {
    this.navigatorProvider = navigatorProvider;
    this.basketManagerProvider = basketManagerProvider;
    this.dialogPresenterProvider = dialogPresenterProvider;
    this.timeSlotRepositoryProvider = timeSlotRepositoryProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  /**
   * Resolves the navigator, basket manager, dialog presenter, time slot repository and string
   * resolver in that order on each call. An exception from any provider aborts the call before the
   * later ones are asked.
   */
  @Override
  public ProductChangesViewModel get() {
    return newInstance(navigatorProvider.get(), basketManagerProvider.get(), dialogPresenterProvider.get(), timeSlotRepositoryProvider.get(), stringResolverProvider.get());
  }

  public static ProductChangesPresenterFactory create(
      javax.inject.Provider<dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator> navigatorProvider,
      javax.inject.Provider<dk.meldenia.coopplus.coopfood.data.basket.BasketManager> basketManagerProvider,
      javax.inject.Provider<dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter> dialogPresenterProvider,
      javax.inject.Provider<TimeSlotRepository> timeSlotRepositoryProvider,
      javax.inject.Provider<dk.meldenia.coopplus.core.resources.StringResolver> stringResolverProvider) {
    return new ProductChangesPresenterFactory(navigatorProvider, basketManagerProvider, dialogPresenterProvider, timeSlotRepositoryProvider, stringResolverProvider);
  }

  /**
   * Proxies {@link ProductChangesViewModel#ProductChangesViewModel(dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator, dk.meldenia.coopplus.coopfood.data.basket.BasketManager, dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter, dk.meldenia.coopplus.coopfood.data.timeslot.TimeSlotRepository, dk.meldenia.coopplus.core.resources.StringResolver)}
   */
  public static ProductChangesViewModel newInstance(dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator navigator, dk.meldenia.coopplus.coopfood.data.basket.BasketManager basketManager, dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter dialogPresenter, TimeSlotRepository timeSlotRepository, dk.meldenia.coopplus.core.resources.StringResolver stringResolver) {
    // Holds the one call to the view model's constructor. A change to that constructor's
    // parameters therefore needs matching edits here and in get() and create().
    return new ProductChangesViewModel(navigator, basketManager, dialogPresenter, timeSlotRepository, stringResolver);
  }

  /**
   * Each field is final and assigned once, so repeated get() calls always consult the same five
   * providers.
   */
  private final javax.inject.Provider<dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator> navigatorProvider;

  private final javax.inject.Provider<dk.meldenia.coopplus.coopfood.data.basket.BasketManager> basketManagerProvider;

  private final javax.inject.Provider<dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter> dialogPresenterProvider;

  private final javax.inject.Provider<TimeSlotRepository> timeSlotRepositoryProvider;

  private final javax.inject.Provider<dk.meldenia.coopplus.core.resources.StringResolver> stringResolverProvider;
}
