/*
 * Supplies RecipesLinkResolver instances to Dagger, combining an AppDirections, a DeepLinkResolver
 * and a FeatureToggles taken from three providers. Nothing is resolved at construction. get
 * fetches one value from each provider and hands them to newInstance in the order navigation,
 * recipes, features, matching the resolver's constructor.
 */
package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.core.navigation.AppDirections;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.recipes.factory.DeepLinkResolver;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RecipesRouteFactory implements Factory<RecipesLinkResolver> {
  private final Provider<AppDirections> navigationProvider;

  private final Provider<DeepLinkResolver> recipesProvider;

  private final Provider<FeatureToggles> featuresProvider;

  public RecipesRouteFactory(Provider<AppDirections> navigationProvider,
      Provider<DeepLinkResolver> recipesProvider, Provider<FeatureToggles> featuresProvider) {
    this.navigationProvider = navigationProvider;
    this.recipesProvider = recipesProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public RecipesLinkResolver get() {
    // A new resolver is built on each call, and because Java evaluates arguments left to right,
    // navigationProvider is resolved before recipesProvider and featuresProvider.
    return newInstance(navigationProvider.get(), recipesProvider.get(), featuresProvider.get());
  }

  public static RecipesRouteFactory create(Provider<AppDirections> navigationProvider,
      Provider<DeepLinkResolver> recipesProvider, Provider<FeatureToggles> featuresProvider) {
    return new RecipesRouteFactory(navigationProvider, recipesProvider, featuresProvider);
  }

  public static RecipesLinkResolver newInstance(AppDirections navigation,
      DeepLinkResolver recipes, FeatureToggles features) {
    return new RecipesLinkResolver(navigation, recipes, features);
  }
}
