/*
 * Produces ChangePinCodeViewModel instances from four stored Provider values. get() resolves each
 * Provider in field order and passes the results to newInstance(), which calls the view model
 * constructor positionally. create() and the constructor only store the Provider values, while
 * newInstance() skips Providers entirely for callers holding resolved objects.
 */
package dk.meldenia.coopplus.paymentsettings.pin;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.payment.data.pincode.PinCodeRepository;
import dk.meldenia.coopplus.paymentsettings.data.PaymentSettingsNavigator;

/**
 * Builds ChangePinCodeViewModel from four injected Provider values; every get() returns a new view
 * model.
 */
public final class ChangePinCodeViewModelFactory implements dagger.internal.Factory<dk.meldenia.coopplus.paymentsettings.pin.ChangePinCodeViewModel> {
    private final javax.inject.Provider<PinCodeRepository> pinCodeRepository;
    private final javax.inject.Provider<PaymentSettingsNavigator> settingsRepository;
    private final javax.inject.Provider<StringResolver> resourceProvider;
    private final javax.inject.Provider<DialogPresenter> dialogFactory;

    /**
     * Only stores the four Provider values, without resolving or null-checking them, so a failing
     * or null Provider surfaces only later, inside get().
     */
    public ChangePinCodeViewModelFactory(javax.inject.Provider<PinCodeRepository> pinCodeRepository, javax.inject.Provider<PaymentSettingsNavigator> settingsRepository, javax.inject.Provider<StringResolver> resourceProvider, javax.inject.Provider<DialogPresenter> dialogFactory) {
        this.pinCodeRepository = pinCodeRepository;
        this.settingsRepository = settingsRepository;
        this.resourceProvider = resourceProvider;
        this.dialogFactory = dialogFactory;
    }

    /**
     * This static entry point matches the constructor, with the same argument order.
     */
    public static ChangePinCodeViewModelFactory create(javax.inject.Provider<PinCodeRepository> pinCodeRepository, javax.inject.Provider<PaymentSettingsNavigator> settingsRepository, javax.inject.Provider<StringResolver> resourceProvider, javax.inject.Provider<DialogPresenter> dialogFactory) {
        return new ChangePinCodeViewModelFactory(pinCodeRepository, settingsRepository, resourceProvider, dialogFactory);
    }

    /**
     * Argument order must match ChangePinCodeViewModel's constructor: pin code repository,
     * navigator, string resolver, then dialog presenter. Each type is distinct, so a swap fails to
     * compile.
     */
    public static dk.meldenia.coopplus.paymentsettings.pin.ChangePinCodeViewModel newInstance(PinCodeRepository pinCodeRepository, PaymentSettingsNavigator settingsRepository, StringResolver resourceProvider, DialogPresenter dialogFactory) {
        return new dk.meldenia.coopplus.paymentsettings.pin.ChangePinCodeViewModel(pinCodeRepository, settingsRepository, resourceProvider, dialogFactory);
    }

    @Override
    public dk.meldenia.coopplus.paymentsettings.pin.ChangePinCodeViewModel get() {
        // Resolves all four Provider values again on every call, and nothing is cached between calls.
        return newInstance(pinCodeRepository.get(), settingsRepository.get(),
                resourceProvider.get(),
                dialogFactory.get());
    }
}
