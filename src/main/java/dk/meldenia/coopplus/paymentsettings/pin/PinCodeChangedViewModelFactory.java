/*
 * Builds PinChangeSuccessViewModel from a navigator Provider and a string resolver Provider. Both
 * are stored by the constructor or create(), resolved in that order by get(), and passed to
 * newInstance(), which constructs a new view model on each call.
 */
package dk.meldenia.coopplus.paymentsettings.pin;

import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.paymentsettings.data.PaymentSettingsNavigator;

public final class PinCodeChangedViewModelFactory implements dagger.internal.Factory<PinChangeSuccessViewModel> {
    private final javax.inject.Provider<PaymentSettingsNavigator> settingsRepository;
    private final javax.inject.Provider<StringResolver> resourceProvider;

    public PinCodeChangedViewModelFactory(javax.inject.Provider<PaymentSettingsNavigator> settingsRepository,
                                          javax.inject.Provider<StringResolver> resourceProvider) {
        this.settingsRepository = settingsRepository;
        this.resourceProvider = resourceProvider;
    }

    public static PinCodeChangedViewModelFactory create(javax.inject.Provider<PaymentSettingsNavigator> settingsRepository,
                                                        javax.inject.Provider<StringResolver> resourceProvider) {
        return new PinCodeChangedViewModelFactory(settingsRepository, resourceProvider);
    }

    /**
     * Takes resolved objects directly, with the navigator first and the resolver second, exactly
     * as the PinChangeSuccessViewModel constructor expects.
     */
    public static PinChangeSuccessViewModel newInstance(PaymentSettingsNavigator settingsRepository,
                                                        StringResolver resourceProvider) {
        return new PinChangeSuccessViewModel(settingsRepository, resourceProvider);
    }

    @Override
    public PinChangeSuccessViewModel get() {
        // Both Provider values are resolved again on each call.
        return newInstance(settingsRepository.get(),
                resourceProvider.get());
    }
}
