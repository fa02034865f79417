/*
 * Binds ScannerController to a ScannerManager. get() obtains the manager from its provider, and
 * provideScannerController passes it to the module's bindScannerManager and then returns that same
 * object.
 */
package dk.meldenia.coopplus.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dk.meldenia.coopplus.scanner.ScannerController;
import dk.meldenia.coopplus.scanner.ScannerManager;
import javax.inject.Provider;

public final class ScannerControllerFactory implements Factory<ScannerController> {
  private final AppModuleImpl module;

  /**
   * The only source of the returned controller; the factory never constructs one itself.
   */
  private final Provider<ScannerManager> scannerProvider;

  public ScannerControllerFactory(AppModuleImpl module,
      Provider<ScannerManager> scannerProvider) {
    this.module = module;
    this.scannerProvider = scannerProvider;
  }

  @Override
  public ScannerController get() {
    return provideScannerController(module, scannerProvider.get());
  }

  public static ScannerControllerFactory create(AppModuleImpl module,
      Provider<ScannerManager> scannerProvider) {
    return new ScannerControllerFactory(module, scannerProvider);
  }

  public static ScannerController provideScannerController(AppModuleImpl instance,
      ScannerManager scannerManager) {
    // The binding hands back the given instance itself.
    instance.bindScannerManager(scannerManager);
    // bindScannerManager is invoked on every get(), even with a null manager, before this null
    // check runs.
    return Preconditions.checkNotNullFromProvides(scannerManager);
  }
}
