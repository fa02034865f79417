/*
 * Wraps a ScanPayNavigator in a ScanPayNavViewModel, taking the navigator from a Provider;
 * ScanPayPresenterFactory is one Factory that yields ScanPayNavigator from a controller and
 * navigation callbacks.
 */
package dk.meldenia.coopplus.scanpay.selfscan;

import dk.meldenia.coopplus.scanpay.factories.ScanPayNavigator;

public final class CheckOutHelpPresenterFactory  implements dagger.internal.Factory<ScanPayNavViewModel> {
    private final javax.inject.Provider<ScanPayNavigator> helperProvider;

    public CheckOutHelpPresenterFactory(javax.inject.Provider<ScanPayNavigator> helperProvider) {  
        this.helperProvider = helperProvider;
    }

    @Override
    public ScanPayNavViewModel get() {  
        // One navigator request and one new view model per call.
        return newInstance(helperProvider.get());
  }

    public static CheckOutHelpPresenterFactory create(javax.inject.Provider<ScanPayNavigator> helperProvider) {
        return new CheckOutHelpPresenterFactory(helperProvider);
  }

    public static ScanPayNavViewModel newInstance(ScanPayNavigator helper) {
        return new ScanPayNavViewModel(helper);
  }
}
