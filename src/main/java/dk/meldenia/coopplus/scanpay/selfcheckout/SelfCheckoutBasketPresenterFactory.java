package dk.meldenia.coopplus.scanpay.selfcheckout;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.scanpay.core.ScanPayController;

public final class SelfCheckoutBasketPresenterFactory implements h.b.d<SelfCheckoutBasketViewModel> {
    private final k.a.a<ScanPayController> serviceProvider;
    private final k.a.a<DialogPresenter> dialogsProvider;

    public SelfCheckoutBasketPresenterFactory(k.a.a<ScanPayController> serviceProvider, k.a.a<DialogPresenter> dialogsProvider) {  
        this.serviceProvider = serviceProvider;
        this.dialogsProvider = dialogsProvider;
    }

    @Override
    public SelfCheckoutBasketViewModel get() {  
        // Each call yields a new view model; both dependencies are fetched again from their
        // holders each time.
        return newInstance(serviceProvider.get(), dialogsProvider.get());
  }

    public static SelfCheckoutBasketPresenterFactory create(k.a.a<ScanPayController> serviceProvider, k.a.a<DialogPresenter> dialogsProvider) {
        return new SelfCheckoutBasketPresenterFactory(serviceProvider, dialogsProvider);
  }

    /**
     * Builds from the given instances only; no fields are set after construction.
     */
    public static SelfCheckoutBasketViewModel newInstance(ScanPayController service, DialogPresenter dialogs) {
        return new SelfCheckoutBasketViewModel(service, dialogs);
  }
}
