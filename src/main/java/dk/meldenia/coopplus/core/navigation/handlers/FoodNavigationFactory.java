/*
 * Produces RecipeNavigator objects for dependency injection. Besides the navigation graph and
 * directions, it draws on two sources from the coopfood factories package, BasketRecipeAdder and
 * RecipeInBasketChecker. Each get() resolves all four in field order and builds a fresh navigator
 * through newInstance.
 */
package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.coopfood.factories.BasketRecipeAdder;
import dk.meldenia.coopplus.coopfood.factories.RecipeInBasketChecker;
import dk.meldenia.coopplus.core.navigation.AppDirections;
import dk.meldenia.coopplus.core.navigation.NavGraphProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FoodNavigationFactory implements Factory<RecipeNavigator> {
  /**
   * First of four sources. The field order, create's parameters, newInstance's parameters and the
   * constructor arguments all follow the same sequence.
   */
  private final Provider<BasketRecipeAdder> basketRecipeAdderProvider;

  private final Provider<RecipeInBasketChecker> recipeInBasketCheckerProvider;

  private final Provider<NavGraphProvider> navGraphProvider;

  private final Provider<AppDirections> appDirectionsProvider;

  public FoodNavigationFactory(Provider<BasketRecipeAdder> basketRecipeAdderProvider,
      Provider<RecipeInBasketChecker> recipeInBasketCheckerProvider,
      Provider<NavGraphProvider> navGraphProvider,
      Provider<AppDirections> appDirectionsProvider) {
    this.basketRecipeAdderProvider = basketRecipeAdderProvider;
    this.recipeInBasketCheckerProvider = recipeInBasketCheckerProvider;
    this.navGraphProvider = navGraphProvider;
    this.appDirectionsProvider = appDirectionsProvider;
  }

  public static FoodNavigationFactory create(
      Provider<BasketRecipeAdder> basketRecipeAdderProvider,
      Provider<RecipeInBasketChecker> recipeInBasketCheckerProvider,
      Provider<NavGraphProvider> navGraphProvider, Provider<AppDirections> appDirectionsProvider) {
    return new FoodNavigationFactory(basketRecipeAdderProvider, recipeInBasketCheckerProvider, navGraphProvider, appDirectionsProvider);
  }

  /**
   * The four parameter types differ, so reordering the arguments here is a compile error rather
   * than a silent mix-up.
   */
  public static RecipeNavigator newInstance(BasketRecipeAdder basketRecipeAdder,
      RecipeInBasketChecker recipeInBasketChecker, NavGraphProvider navGraphProvider,
      AppDirections appDirections) {
    return new RecipeNavigator(basketRecipeAdder, recipeInBasketChecker, navGraphProvider, appDirections);
  }

  @Override
  public RecipeNavigator get() {
    // Resolution order is adder, checker, graph, directions. An exception in an early source stops
    // the later ones, and no navigator is returned.
    return newInstance(basketRecipeAdderProvider.get(), recipeInBasketCheckerProvider.get(), navGraphProvider.get(), appDirectionsProvider.get());
  }
}
