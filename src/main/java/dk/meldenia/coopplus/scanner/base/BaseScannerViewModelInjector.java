/*
 * Dagger members injector that fills three fields of a BaseScannerViewModel: a ScannerController,
 * a CompositeScannedCodeResolver and a PermissionChecker. injectMembers pulls one value from each
 * Provider and hands it to a static setter; the setters can also be called on their own. The type
 * parameter C is only passed through to match the view model's generic type.
 */
package dk.meldenia.coopplus.scanner.base;

import dk.meldenia.coopplus.core.arch.presenters.PermissionChecker;

import dk.meldenia.coopplus.scanner.ScannerController;
import dk.meldenia.coopplus.scanner.codes.CompositeScannedCodeResolver;

public final class BaseScannerViewModelInjector<C extends Object> implements dagger.MembersInjector<BaseScannerViewModel<C>> {
  private final javax.inject.Provider<ScannerController> scannerProvider;

  private final javax.inject.Provider<CompositeScannedCodeResolver> codesProvider;

  private final javax.inject.Provider<PermissionChecker> permissionCheckerProvider;

  public BaseScannerViewModelInjector(javax.inject.Provider<ScannerController> scannerProvider, javax.inject.Provider<CompositeScannedCodeResolver> codesProvider, javax.inject.Provider<PermissionChecker> permissionCheckerProvider) {
    this.scannerProvider = scannerProvider;
    this.codesProvider = codesProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
  }

  @Override
  public void injectMembers(BaseScannerViewModel<C> instance) {
    // Values are fetched fresh from each provider on every call, in the order scanner, code
    // resolver, permission checker.
    injectScanner(instance, scannerProvider.get());
    injectCodes(instance, codesProvider.get());
    injectNotifier(instance, permissionCheckerProvider.get());
  }


  public static <C extends Object> void injectCodes(BaseScannerViewModel<C> instance, CompositeScannedCodeResolver resolver) {
    instance.appScannedCodeResolver = resolver;
  }

  /**
   * Stores the PermissionChecker in the view model's permissionManager field.
   */
  public static <C extends Object> void injectNotifier(BaseScannerViewModel<C> instance, PermissionChecker permissionChecker) {
    instance.permissionManager = permissionChecker;
  }

  public static <C extends Object> void injectScanner(BaseScannerViewModel<C> instance, ScannerController controller) {
    instance.scannerManager = controller;
  }
}
