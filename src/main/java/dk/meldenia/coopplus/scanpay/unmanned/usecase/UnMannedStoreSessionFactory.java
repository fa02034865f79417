package dk.meldenia.coopplus.scanpay.unmanned.usecase;

import dk.meldenia.coopplus.scanpay.core.ScanPayController;

public final class UnMannedStoreSessionFactory  implements h.b.d<CanLeaveStoreUseCase> {
    private final k.a.a<ScanPayController> serviceProvider;

    public UnMannedStoreSessionFactory(k.a.a<ScanPayController> serviceProvider) {  
        this.serviceProvider = serviceProvider;
    }

    @Override
    public CanLeaveStoreUseCase get() {  
        // A new CanLeaveStoreUseCase on every get(); the controller comes from a fresh get() on
        // the stored holder each time.
        return newInstance(serviceProvider.get());
  }

    public static UnMannedStoreSessionFactory create(k.a.a<ScanPayController> serviceProvider) {
        return new UnMannedStoreSessionFactory(serviceProvider);
  }

    public static CanLeaveStoreUseCase newInstance(ScanPayController service) {
        return new CanLeaveStoreUseCase(service);
  }
}
