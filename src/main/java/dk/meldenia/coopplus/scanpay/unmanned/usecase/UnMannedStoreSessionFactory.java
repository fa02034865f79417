/*
 * Builds a CanLeaveStoreUseCase around a ScanPayController taken from one Provider; the controller
 * is looked up when get runs, not when the factory is created.
 */
package dk.meldenia.coopplus.scanpay.unmanned.usecase;

import dk.meldenia.coopplus.scanpay.core.ScanPayController;

public final class UnMannedStoreSessionFactory  implements dagger.internal.Factory<CanLeaveStoreUseCase> {
    private final javax.inject.Provider<ScanPayController> serviceProvider;

    public UnMannedStoreSessionFactory(javax.inject.Provider<ScanPayController> serviceProvider) {  
        this.serviceProvider = serviceProvider;
    }

    @Override
    public CanLeaveStoreUseCase get() {  
        // Each call returns a new use case; whether controllers are shared depends on what the
        // provider returns.
        return newInstance(serviceProvider.get());
  }

    public static UnMannedStoreSessionFactory create(javax.inject.Provider<ScanPayController> serviceProvider) {
        return new UnMannedStoreSessionFactory(serviceProvider);
  }

    public static CanLeaveStoreUseCase newInstance(ScanPayController service) {
        return new CanLeaveStoreUseCase(service);
  }
}
