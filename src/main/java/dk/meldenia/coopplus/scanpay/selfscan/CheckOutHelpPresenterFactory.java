package dk.meldenia.coopplus.scanpay.selfscan;

import dk.meldenia.coopplus.scanpay.factories.ScanPayNavigator;

public final class CheckOutHelpPresenterFactory  implements h.b.d<ScanPayNavViewModel> {
    private final k.a.a<ScanPayNavigator> helperProvider;

    public CheckOutHelpPresenterFactory(k.a.a<ScanPayNavigator> helperProvider) {  
        this.helperProvider = helperProvider;
    }

    @Override
    public ScanPayNavViewModel get() {  
        // A navigator is obtained per call, so whether help shares it with other screens depends
        // on the holder.
        return newInstance(helperProvider.get());
  }

    public static CheckOutHelpPresenterFactory create(k.a.a<ScanPayNavigator> helperProvider) {
        return new CheckOutHelpPresenterFactory(helperProvider);
  }

    public static ScanPayNavViewModel newInstance(ScanPayNavigator helper) {
        return new ScanPayNavViewModel(helper);
  }
}
