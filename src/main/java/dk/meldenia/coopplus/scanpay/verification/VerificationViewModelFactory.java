/*
 * Dagger factory for VerificationViewModel. It stores four providers at construction; get()
 * resolves each in turn and passes the controller, navigator, string resolver and drawable
 * resources, in that order, to newVerificationViewModel, which invokes the view model's
 * constructor.
 */
package dk.meldenia.coopplus.scanpay.verification;

import dk.meldenia.coopplus.core.arch.helpers.DrawableResources;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.scanpay.core.ScanPayController;
import dk.meldenia.coopplus.scanpay.factories.ScanPayNavigator;

public final class VerificationViewModelFactory implements dagger.internal.Factory<VerificationViewModel> {
  /**
   * Fields are kept in the same order as the VerificationViewModel constructor parameters they
   * feed.
   */
  private final javax.inject.Provider<ScanPayController> scanPayControllerProvider;

  private final javax.inject.Provider<ScanPayNavigator> scanPayNavigatorProvider;

  private final javax.inject.Provider<StringResolver> stringResolverProvider;

  private final javax.inject.Provider<DrawableResources> drawableResourcesProvider;

  public VerificationViewModelFactory(javax.inject.Provider<ScanPayController> scanPayControllerProvider,
      javax.inject.Provider<ScanPayNavigator> scanPayNavigatorProvider,
      javax.inject.Provider<StringResolver> stringResolverProvider,
      javax.inject.Provider<DrawableResources> drawableResourcesProvider) {
    this.scanPayControllerProvider = scanPayControllerProvider;
    this.scanPayNavigatorProvider = scanPayNavigatorProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.drawableResourcesProvider = drawableResourcesProvider;
  }

  @Override
  public VerificationViewModel get() {
    // Providers are resolved on every get() call, not when the factory is created; an exception
    // from any of them propagates and no view model is returned.
    return newVerificationViewModel(
        scanPayControllerProvider.get(),
        scanPayNavigatorProvider.get(),
        stringResolverProvider.get(),
        drawableResourcesProvider.get());
  }

  /**
   * Equivalent to the constructor; the distinct Provider parameter types mean a swapped argument
   * is a compile error.
   */
  public static VerificationViewModelFactory create(
      javax.inject.Provider<ScanPayController> scanPayControllerProvider,
      javax.inject.Provider<ScanPayNavigator> scanPayNavigatorProvider,
      javax.inject.Provider<StringResolver> stringResolverProvider,
      javax.inject.Provider<DrawableResources> drawableResourcesProvider) {
    return new VerificationViewModelFactory(scanPayControllerProvider, scanPayNavigatorProvider, stringResolverProvider, drawableResourcesProvider);
  }

  /**
   * Builds the view model straight from resolved instances, for callers that already hold them,
   * without touching any provider.
   */
  public static VerificationViewModel newVerificationViewModel(
      ScanPayController scanPayController,
      ScanPayNavigator scanPayNavigator,
      StringResolver stringResolver,
      DrawableResources drawableResources) {
    return new VerificationViewModel(
        scanPayController,
        scanPayNavigator,
        stringResolver,
        drawableResources);
  }
}
