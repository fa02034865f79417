/*
 * Builds a ScanPayCheckInPresenter from nine dependencies: controller, configuration service,
 * StoreLocator, payment options checker, dialogs, logger, string resolver, tracking and
 * PermissionChecker. All nine go through the constructor, the PermissionChecker included, so
 * unlike the scanner view model factories nothing is set after construction. The providers are
 * stored at creation and resolved only inside get.
 */
package dk.meldenia.coopplus.scanpay.selfscan;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.arch.presenters.PermissionChecker;
import dk.meldenia.coopplus.core.logging.RemoteLogger;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.scanpay.core.ScanPayController;
import dk.meldenia.coopplus.scanpay.core.payment.PaymentOptionsChecker;
import dk.meldenia.coopplus.scanpay.data.ScanPayConfigService;
import dk.meldenia.coopplus.scanpay.selfscan.location.StoreLocator;

public final class CheckInPresenterFactory implements dagger.internal.Factory<ScanPayCheckInPresenter> {
    private final javax.inject.Provider<ScanPayController> serviceProvider;
    private final javax.inject.Provider<ScanPayConfigService> configProvider;
    /**
     * stateProvider supplies the StoreLocator, which is passed third, right after the
     * configuration service.
     */
    private final javax.inject.Provider<StoreLocator> stateProvider;
    private final javax.inject.Provider<PaymentOptionsChecker> repositoryProvider;
    private final javax.inject.Provider<DialogPresenter> dialogsProvider;
    private final javax.inject.Provider<RemoteLogger> loggerProvider;
    private final javax.inject.Provider<StringResolver> settingsProvider;
    private final javax.inject.Provider<TrackingManager> trackingProvider;
    /**
     * The PermissionChecker here is the last constructor argument, not a field set afterwards.
     */
    private final javax.inject.Provider<PermissionChecker> uiProvider;

    /**
     * Keeps the providers as given; nothing is resolved, so creating the factory requests no
     * dependency.
     */
    public CheckInPresenterFactory(javax.inject.Provider<ScanPayController> serviceProvider, javax.inject.Provider<ScanPayConfigService> configProvider, javax.inject.Provider<StoreLocator> stateProvider, javax.inject.Provider<PaymentOptionsChecker> repositoryProvider, javax.inject.Provider<DialogPresenter> dialogsProvider, javax.inject.Provider<RemoteLogger> loggerProvider, javax.inject.Provider<StringResolver> settingsProvider, javax.inject.Provider<TrackingManager> trackingProvider, javax.inject.Provider<PermissionChecker> uiProvider) {  
        this.serviceProvider = serviceProvider;
        this.configProvider = configProvider;
        this.stateProvider = stateProvider;
        this.repositoryProvider = repositoryProvider;
        this.dialogsProvider = dialogsProvider;
        this.loggerProvider = loggerProvider;
        this.settingsProvider = settingsProvider;
        this.trackingProvider = trackingProvider;
        this.uiProvider = uiProvider;
    }

    @Override
    public ScanPayCheckInPresenter get() {  
        // Resolves each provider exactly once per call, left to right as listed; if one throws,
        // the later providers are not queried and no presenter is built.
        return newInstance(serviceProvider.get(), configProvider.get(), stateProvider.get(), repositoryProvider.get(), dialogsProvider.get(), loggerProvider.get(), settingsProvider.get(), trackingProvider.get(), uiProvider.get());
  }

    /**
     * Static wrapper around the constructor, taking the same nine providers in the same order.
     */
    public static CheckInPresenterFactory create(javax.inject.Provider<ScanPayController> serviceProvider, javax.inject.Provider<ScanPayConfigService> configProvider, javax.inject.Provider<StoreLocator> stateProvider, javax.inject.Provider<PaymentOptionsChecker> repositoryProvider, javax.inject.Provider<DialogPresenter> dialogsProvider, javax.inject.Provider<RemoteLogger> loggerProvider, javax.inject.Provider<StringResolver> settingsProvider, javax.inject.Provider<TrackingManager> trackingProvider, javax.inject.Provider<PermissionChecker> uiProvider) {
        return new CheckInPresenterFactory(serviceProvider, configProvider, stateProvider, repositoryProvider, dialogsProvider, loggerProvider, settingsProvider, trackingProvider, uiProvider);
  }

    /**
     * Passes all nine arguments unchanged to the ScanPayCheckInPresenter constructor; each
     * parameter has a different declared type.
     */
    public static ScanPayCheckInPresenter newInstance(ScanPayController service, ScanPayConfigService config, StoreLocator state, PaymentOptionsChecker repository, DialogPresenter dialogs, RemoteLogger logger, StringResolver settings, TrackingManager tracking, PermissionChecker ui) {
        return new ScanPayCheckInPresenter(service, config, state, repository, dialogs, logger, settings, tracking, ui);
  }
}
