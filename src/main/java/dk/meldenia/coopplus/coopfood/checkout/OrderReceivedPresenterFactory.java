/*
 * Builds an OrderReceivedViewModel from a navigation provider and a feature-callbacks provider.
 * get() resolves both, navigator first, and passes them through newInstance to the view model
 * constructor. create() is an alternative to the constructor. No instance is cached, so each get()
 * builds a new view model.
 */
package dk.meldenia.coopplus.coopfood.checkout;

import dk.meldenia.coopplus.coopfood.navigation.FeatureCallbacks;

/**
 * Creates {@link OrderReceivedViewModel} instances from the given providers.
 */
public final class OrderReceivedPresenterFactory
    implements dagger.internal.Factory<OrderReceivedViewModel> {

  public OrderReceivedPresenterFactory(
      final javax.inject.Provider<dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator> navigatorProvider,
      final javax.inject.Provider<FeatureCallbacks> featureCallbacksProvider) {
    this.navigatorProvider = navigatorProvider;
    this.featureCallbacksProvider = featureCallbacksProvider;
  }

  /**
   * If the navigator provider throws, the callbacks provider is never asked and no view model is
   * built.
   */
  @Override
  public OrderReceivedViewModel get() {
    return newInstance(navigatorProvider.get(), featureCallbacksProvider.get());
  }

  public static OrderReceivedPresenterFactory create(
      javax.inject.Provider<dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator> navigatorProvider,
      javax.inject.Provider<FeatureCallbacks> featureCallbacksProvider) {
    return new OrderReceivedPresenterFactory(navigatorProvider, featureCallbacksProvider);
  }

  /**
   * Proxies {@link OrderReceivedViewModel#OrderReceivedViewModel(dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator, FeatureCallbacks)}
   */
  public static OrderReceivedViewModel newInstance(dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator navigator, FeatureCallbacks featureCallbacks) {
    // Creates a fresh view model on every call from the two values given.
    return new OrderReceivedViewModel(navigator, featureCallbacks);
  }

  private final javax.inject.Provider<dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator> navigatorProvider;

  private final javax.inject.Provider<FeatureCallbacks> featureCallbacksProvider;
}
