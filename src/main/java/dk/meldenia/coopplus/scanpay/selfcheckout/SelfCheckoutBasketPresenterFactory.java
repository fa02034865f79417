/*
 * Produces a SelfCheckoutBasketViewModel from a ScanPayController and a DialogPresenter. The
 * factory keeps only the two providers and defers every lookup to get, which resolves them and
 * delegates construction to newInstance.
 */
package dk.meldenia.coopplus.scanpay.selfcheckout;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.scanpay.core.ScanPayController;

public final class SelfCheckoutBasketPresenterFactory implements dagger.internal.Factory<SelfCheckoutBasketViewModel> {
    private final javax.inject.Provider<ScanPayController> serviceProvider;
    private final javax.inject.Provider<DialogPresenter> dialogsProvider;

    public SelfCheckoutBasketPresenterFactory(javax.inject.Provider<ScanPayController> serviceProvider, javax.inject.Provider<DialogPresenter> dialogsProvider) {  
        this.serviceProvider = serviceProvider;
        this.dialogsProvider = dialogsProvider;
    }

    @Override
    public SelfCheckoutBasketViewModel get() {  
        // The controller is requested before the dialog presenter, and each call yields a new view
        // model object.
        return newInstance(serviceProvider.get(), dialogsProvider.get());
  }

    public static SelfCheckoutBasketPresenterFactory create(javax.inject.Provider<ScanPayController> serviceProvider, javax.inject.Provider<DialogPresenter> dialogsProvider) {
        return new SelfCheckoutBasketPresenterFactory(serviceProvider, dialogsProvider);
  }

    /**
     * Lets a caller that already holds both dependencies build the view model without going
     * through providers.
     */
    public static SelfCheckoutBasketViewModel newInstance(ScanPayController service, DialogPresenter dialogs) {
        return new SelfCheckoutBasketViewModel(service, dialogs);
  }
}
