/*
 * Builds a ScanPayNavigator from a ScanPayController and a NavigationCallbacks, each taken from
 * its own Provider. Callers either wrap both providers with create and call get for each instance,
 * or pass ready objects straight to newInstance.
 */
package dk.meldenia.coopplus.scanpay.factories;

import dk.meldenia.coopplus.scanpay.core.ScanPayController;

public final class ScanPayPresenterFactory  implements dagger.internal.Factory<ScanPayNavigator> {
    private final javax.inject.Provider<ScanPayController> serviceProvider;
    private final javax.inject.Provider<NavigationCallbacks> sessionProvider;

    public ScanPayPresenterFactory(javax.inject.Provider<ScanPayController> serviceProvider, javax.inject.Provider<NavigationCallbacks> sessionProvider) {  
        this.serviceProvider = serviceProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public ScanPayNavigator get() {  
        // Each call asks both providers once, controller first, and returns a new
        // ScanPayNavigator; nothing is cached between calls.
        return newInstance(serviceProvider.get(), sessionProvider.get());
  }

    public static ScanPayPresenterFactory create(javax.inject.Provider<ScanPayController> serviceProvider, javax.inject.Provider<NavigationCallbacks> sessionProvider) {
        return new ScanPayPresenterFactory(serviceProvider, sessionProvider);
  }

    public static ScanPayNavigator newInstance(ScanPayController service, NavigationCallbacks session) {
        return new ScanPayNavigator(service, session);
  }
}
