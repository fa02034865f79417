package dk.meldenia.coopplus.scanner.base;

import dk.meldenia.coopplus.core.arch.presenters.PermissionChecker;

import dk.meldenia.coopplus.scanner.ScannerController;
import dk.meldenia.coopplus.scanner.codes.CompositeScannedCodeResolver;

/**
 * Each method writes one field directly with no null check, so a null argument is stored as given.
 */
public final class BaseScannerViewModelInjector<C extends Object> implements dagger.MembersInjector<BaseScannerViewModel<C>> {

  public static <C extends Object> void injectCodes(BaseScannerViewModel<C> instance, CompositeScannedCodeResolver resolver) {
    instance.appScannedCodeResolver = resolver;
  }

  public static <C extends Object> void injectNotifier(BaseScannerViewModel<C> instance, PermissionChecker permissionChecker) {
    instance.permissionManager = permissionChecker;
  }

  public static <C extends Object> void injectScanner(BaseScannerViewModel<C> instance, ScannerController controller) {
    instance.scannerManager = controller;
  }
}
