package dk.meldenia.coopplus.paymentsettings.pin;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.payment.data.pincode.PinCodeRepository;
import dk.meldenia.coopplus.paymentsettings.data.PaymentSettingsNavigator;

/**
 * Builds ChangePinCodeViewModel from four injected k.a.a values; every get() returns a new view
 * model.
 */
public final class ChangePinCodeViewModelFactory implements h.b.d<dk.meldenia.coopplus.paymentsettings.pin.ChangePinCodeViewModel> {
    private final k.a.a<PinCodeRepository> pinCodeRepository;
    private final k.a.a<PaymentSettingsNavigator> settingsRepository;
    private final k.a.a<StringResolver> resourceProvider;
    private final k.a.a<DialogPresenter> dialogFactory;

    public ChangePinCodeViewModelFactory(k.a.a<PinCodeRepository> pinCodeRepository, k.a.a<PaymentSettingsNavigator> settingsRepository, k.a.a<StringResolver> resourceProvider, k.a.a<DialogPresenter> dialogFactory) {
        this.pinCodeRepository = pinCodeRepository;
        this.settingsRepository = settingsRepository;
        this.resourceProvider = resourceProvider;
        this.dialogFactory = dialogFactory;
    }

    public static ChangePinCodeViewModelFactory create(k.a.a<PinCodeRepository> pinCodeRepository, k.a.a<PaymentSettingsNavigator> settingsRepository, k.a.a<StringResolver> resourceProvider, k.a.a<DialogPresenter> dialogFactory) {
        return new ChangePinCodeViewModelFactory(pinCodeRepository, settingsRepository, resourceProvider, dialogFactory);
    }

    /**
     * Builds the view model from resolved instances. The argument order must match the
     * ChangePinCodeViewModel constructor.
     */
    public static dk.meldenia.coopplus.paymentsettings.pin.ChangePinCodeViewModel newInstance(PinCodeRepository pinCodeRepository, PaymentSettingsNavigator settingsRepository, StringResolver resourceProvider, DialogPresenter dialogFactory) {
        return new dk.meldenia.coopplus.paymentsettings.pin.ChangePinCodeViewModel(pinCodeRepository, settingsRepository, resourceProvider, dialogFactory);
    }

    @Override
    public dk.meldenia.coopplus.paymentsettings.pin.ChangePinCodeViewModel get() {
        // Resolves all four k.a.a values again on every call, and nothing is cached between calls.
        return newInstance(pinCodeRepository.get(), settingsRepository.get(),
                resourceProvider.get(),
                dialogFactory.get());
    }
}
