/*
 * Dagger factory for SuccessViewModel. The constructor, or the static create, keeps one provider
 * per dependency and resolves nothing yet. Each get() then resolves all seven providers and hands
 * the results, in constructor order, to newSuccessViewModel, which calls the SuccessViewModel
 * constructor.
 */
package dk.meldenia.coopplus.scanpay.success;

import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.scanpay.core.ScanPayController;
import dk.meldenia.coopplus.scanpay.core.ScanPayPreferences;
import dk.meldenia.coopplus.scanpay.factories.NavigationCallbacks;
import dk.meldenia.coopplus.scanpay.factories.ScanPayNavigator;
import dk.meldenia.coopplus.scanpay.unmanned.usecase.StoreExitWindowCheck;

public final class SuccessViewModelFactory implements dagger.internal.Factory<SuccessViewModel> {
  /**
   * Each provider field lines up by position with one SuccessViewModel constructor argument; read
   * its declared type, here ScanPayController for the first argument, to see what it supplies.
   */
  private final javax.inject.Provider<ScanPayController> scanPayCoreProvider;

  private final javax.inject.Provider<ScanPayPreferences> scanPayServiceProvider;

  private final javax.inject.Provider<ScanPayNavigator> paymentModelProvider;

  private final javax.inject.Provider<NavigationCallbacks> paymentHelperProvider;

  private final javax.inject.Provider<StringResolver> coreProvider;

  /**
   * Supplies the StoreExitWindowCheck passed as the sixth view model argument.
   */
  private final javax.inject.Provider<StoreExitWindowCheck> shoppingListItemProvider;

  private final javax.inject.Provider<FeatureToggles> shoppingListFeatureProvider;

  public SuccessViewModelFactory(javax.inject.Provider<ScanPayController> scanPayCoreProvider,
      javax.inject.Provider<ScanPayPreferences> scanPayServiceProvider,
      javax.inject.Provider<ScanPayNavigator> paymentModelProvider,
      javax.inject.Provider<NavigationCallbacks> paymentHelperProvider,
      javax.inject.Provider<StringResolver> coreProvider,
      javax.inject.Provider<StoreExitWindowCheck> shoppingListItemProvider,
      javax.inject.Provider<FeatureToggles> shoppingListFeatureProvider) {
    this.scanPayCoreProvider = scanPayCoreProvider;
    this.scanPayServiceProvider = scanPayServiceProvider;
    this.paymentModelProvider = paymentModelProvider;
    this.paymentHelperProvider = paymentHelperProvider;
    this.coreProvider = coreProvider;
    this.shoppingListItemProvider = shoppingListItemProvider;
    this.shoppingListFeatureProvider = shoppingListFeatureProvider;
  }

  @Override
  public SuccessViewModel get() {
    // Each call resolves all seven providers again, left to right, before the view model exists;
    // if any provider throws, the exception propagates and no view model is built.
    return newSuccessViewModel(scanPayCoreProvider.get(), scanPayServiceProvider.get(), paymentModelProvider.get(), paymentHelperProvider.get(), coreProvider.get(), shoppingListItemProvider.get(), shoppingListFeatureProvider.get());
  }

  /**
   * Same as the constructor. Because the seven Provider parameter types all differ, passing them
   * in the wrong order fails to compile instead of wiring the wrong dependency.
   */
  public static SuccessViewModelFactory create(
      javax.inject.Provider<ScanPayController> scanPayCoreProvider,
      javax.inject.Provider<ScanPayPreferences> scanPayServiceProvider,
      javax.inject.Provider<ScanPayNavigator> paymentModelProvider,
      javax.inject.Provider<NavigationCallbacks> paymentHelperProvider,
      javax.inject.Provider<StringResolver> coreProvider,
      javax.inject.Provider<StoreExitWindowCheck> shoppingListItemProvider,
      javax.inject.Provider<FeatureToggles> shoppingListFeatureProvider) {
    return new SuccessViewModelFactory(scanPayCoreProvider, scanPayServiceProvider, paymentModelProvider, paymentHelperProvider, coreProvider, shoppingListItemProvider, shoppingListFeatureProvider);
  }

  /**
   * Takes already-resolved instances and forwards them unchanged, in the same order, to the
   * SuccessViewModel constructor, so callers holding plain objects can skip the providers.
   */
  public static SuccessViewModel newSuccessViewModel(ScanPayController scanPayCore,
      ScanPayPreferences scanPayService, ScanPayNavigator paymentModel,
      NavigationCallbacks paymentHelper, StringResolver core, StoreExitWindowCheck shoppingListItem,
      FeatureToggles shoppingListFeature) {
    return new SuccessViewModel(scanPayCore, scanPayService, paymentModel, paymentHelper, core, shoppingListItem, shoppingListFeature);
  }
}
