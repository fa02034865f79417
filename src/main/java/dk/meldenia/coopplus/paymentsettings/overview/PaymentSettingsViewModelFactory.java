/*
 * Turns ten stored Provider values into a PaymentSettingsViewModel. The path runs constructor or
 * create() to store the values, then get() to resolve each one, then newInstance() to pass them
 * positionally to the view model constructor. Callers that already hold resolved objects can skip
 * the Provider step and call newInstance() directly. The field order, the constructor order, the
 * get() argument order and the view model constructor order all match, and that alignment is what
 * keeps each dependency in its slot.
 */
package dk.meldenia.coopplus.paymentsettings.overview;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.prefs.StorePreferences;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.devicebinding.domain.usecase.DeleteDeviceBindingUseCase;
import dk.meldenia.coopplus.payment.data.card.CardRepository;
import dk.meldenia.coopplus.payment.data.mobilepay.MobilePayGateway;
import dk.meldenia.coopplus.payment.data.pincode.PinCodeRepository;
import dk.meldenia.coopplus.paymentsettings.data.PaymentSettingsNavigator;

/**
 * Builds PaymentSettingsViewModel from ten injected Provider values; every get() yields a new view
 * model and shares nothing with earlier ones.
 */
public final class PaymentSettingsViewModelFactory implements dagger.internal.Factory<PaymentSettingsViewModel> {
    /**
     * The fields hold Provider values in the same order as the view model constructor's
     * parameters. Some field names do not match their types, for example paymentRepository holds a
     * MobilePayGateway, so go by the type when wiring.
     */
    private final javax.inject.Provider<CardRepository> cardRepository;
    private final javax.inject.Provider<PinCodeRepository> pinCodeRepository;
    private final javax.inject.Provider<PaymentSettingsNavigator> settingsRepository;
    private final javax.inject.Provider<StringResolver> resourceProvider;
    private final javax.inject.Provider<TrackingManager> trackingService;
    private final javax.inject.Provider<FeatureToggles> featureToggles;
    private final javax.inject.Provider<DialogPresenter> dialogFactory;
    private final javax.inject.Provider<DeleteDeviceBindingUseCase> deviceBindingManager;
    private final javax.inject.Provider<StorePreferences> sessionStore;
    private final javax.inject.Provider<MobilePayGateway> paymentRepository;

    /**
     * Stores the Provider values unresolved; nothing is fetched from them until get() is called.
     */
    public PaymentSettingsViewModelFactory(javax.inject.Provider<CardRepository> cardRepository,
                                           javax.inject.Provider<PinCodeRepository> pinCodeRepository,
                                           javax.inject.Provider<PaymentSettingsNavigator> settingsRepository,
                                           javax.inject.Provider<StringResolver> resourceProvider,
                                           javax.inject.Provider<TrackingManager> trackingService,
                                           javax.inject.Provider<FeatureToggles> featureToggles,
                                           javax.inject.Provider<DialogPresenter> dialogFactory,
                                           javax.inject.Provider<DeleteDeviceBindingUseCase> deviceBindingManager,
                                           javax.inject.Provider<StorePreferences> sessionStore,
                                           javax.inject.Provider<MobilePayGateway> paymentRepository) {
        // There are no null checks here. A null Provider is stored as given and only fails, with a
        // NullPointerException, when get() calls it.
        this.cardRepository = cardRepository;
        this.pinCodeRepository = pinCodeRepository;
        this.settingsRepository = settingsRepository;
        this.resourceProvider = resourceProvider;
        this.trackingService = trackingService;
        this.featureToggles = featureToggles;
        this.dialogFactory = dialogFactory;
        this.deviceBindingManager = deviceBindingManager;
        this.sessionStore = sessionStore;
        this.paymentRepository = paymentRepository;
    }

    /**
     * This is equivalent to the constructor, with the same parameter order. It gives callers a
     * static entry point that returns the factory, not a view model.
     */
    public static PaymentSettingsViewModelFactory create(javax.inject.Provider<CardRepository> cardRepository,
                                                         javax.inject.Provider<PinCodeRepository> pinCodeRepository,
                                                         javax.inject.Provider<PaymentSettingsNavigator> settingsRepository,
                                                         javax.inject.Provider<StringResolver> resourceProvider,
                                                         javax.inject.Provider<TrackingManager> trackingService,
                                                         javax.inject.Provider<FeatureToggles> featureToggles,
                                                         javax.inject.Provider<DialogPresenter> dialogFactory,
                                                         javax.inject.Provider<DeleteDeviceBindingUseCase> deviceBindingManager,
                                                         javax.inject.Provider<StorePreferences> sessionStore,
                                                         javax.inject.Provider<MobilePayGateway> paymentRepository) {
        // Arguments are forwarded unchanged and in declaration order.
        return new PaymentSettingsViewModelFactory(cardRepository, pinCodeRepository, settingsRepository,
                resourceProvider, trackingService, featureToggles, dialogFactory, deviceBindingManager,
                sessionStore, paymentRepository);
    }

    /**
     * Builds the view model from already resolved instances, without touching any Provider. Arguments
     * pass to the PaymentSettingsViewModel constructor in exactly this order. Each parameter type
     * is distinct, so a swap is caught by type rather than by name.
     */
    public static PaymentSettingsViewModel newInstance(CardRepository cardRepository,
                                                       PinCodeRepository pinCodeRepository,
                                                       PaymentSettingsNavigator settingsRepository,
                                                       StringResolver resourceProvider,
                                                       TrackingManager trackingService,
                                                       FeatureToggles featureToggles,
                                                       DialogPresenter dialogFactory,
                                                       DeleteDeviceBindingUseCase deviceBindingManager,
                                                       StorePreferences sessionStore,
                                                       MobilePayGateway paymentRepository) {
        // This is the only place a PaymentSettingsViewModel is constructed in this class. If the
        // view model's constructor gains, loses or reorders a parameter, this call, newInstance's
        // signature and get() must change together.
        return new PaymentSettingsViewModel(cardRepository, pinCodeRepository, settingsRepository, resourceProvider,
                trackingService, featureToggles, dialogFactory, deviceBindingManager, sessionStore, paymentRepository);
    }

    /**
     * Nothing is cached here, so two get() calls give two separate view models, each built from
     * its own round of Provider calls.
     */
    @Override
    public PaymentSettingsViewModel get() {
        // Calls get() on every Provider on each call, in argument order. A failure from any of them
        // propagates before the view model is constructed.
        return newInstance(cardRepository.get(), pinCodeRepository.get(),
                settingsRepository.get(),
                resourceProvider.get(),
                trackingService.get(),
                featureToggles.get(),
                dialogFactory.get(),
                deviceBindingManager.get(),
                sessionStore.get(),
                paymentRepository.get());
    }
}
