/*
 * Builds a PaymentOptionsViewModel from eleven dependencies, each held as a Provider. The
 * constructor and create only store the providers; get resolves every provider at call time and
 * passes the results to newInstance, which hands them unchanged to the view model constructor.
 * Because nothing is cached here, each get call builds a new view model, and whether the objects
 * inside it are shared depends on what each provider returns.
 */
package dk.meldenia.coopplus.payment.options;

import dagger.internal.Factory;
import dk.meldenia.coopplus.bonus.domain.factories.ObserveAccountsUseCase;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.money.CurrencyProvider;
import dk.meldenia.coopplus.core.money.NumberFormatter;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.payment.data.managers.PaymentMethodSelector;
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController;
import dk.meldenia.coopplus.payment.data.selection.PaymentOptionsConfigFactory;
import dk.meldenia.coopplus.payment.data.selection.PaymentSelector;
import dk.meldenia.coopplus.payment.navigation.PaymentNavigation;
import javax.inject.Provider;

public final class PaymentOptionsViewModelFactory implements Factory<PaymentOptionsViewModel> {
    /**
     * Fields pair by type: dataProvider supplies PaymentOptionsConfigFactory, cardProvider
     * PaymentSelector, settingsProvider StringResolver, bonusProvider ObserveAccountsUseCase,
     * preferencesProvider NumberFormatter and storageProvider CurrencyProvider.
     */
    private final Provider<PaymentSessionController> managerProvider;

    private final Provider<PaymentMethodSelector> methodsManagerProvider;

    private final Provider<PaymentOptionsConfigFactory> dataProvider;

    private final Provider<PaymentSelector> cardProvider;

    private final Provider<DialogPresenter> dialogsProvider;

    private final Provider<PaymentNavigation> repositoryProvider;

    private final Provider<StringResolver> settingsProvider;

    private final Provider<ObserveAccountsUseCase> bonusProvider;

    private final Provider<UserSession> userProvider;

    private final Provider<NumberFormatter> preferencesProvider;

    private final Provider<CurrencyProvider> storageProvider;

    /**
     * Providers are taken by position, and the order is the same here, in create, in get and in
     * newInstance, so adding or reordering a dependency means changing all four together.
     */
    public PaymentOptionsViewModelFactory(Provider<PaymentSessionController> managerProvider, Provider<PaymentMethodSelector> methodsManagerProvider,
                                          Provider<PaymentOptionsConfigFactory> dataProvider,
                                          Provider<PaymentSelector> cardProvider,
                                          Provider<DialogPresenter> dialogsProvider,
                                          Provider<PaymentNavigation> repositoryProvider,
                                          Provider<StringResolver> settingsProvider,
                                          Provider<ObserveAccountsUseCase> bonusProvider,
                                          Provider<UserSession> userProvider,
                                          Provider<NumberFormatter> preferencesProvider,
                                          Provider<CurrencyProvider> storageProvider) {
        this.managerProvider = managerProvider;
        this.methodsManagerProvider = methodsManagerProvider;
        this.dataProvider = dataProvider;
        this.cardProvider = cardProvider;
        this.dialogsProvider = dialogsProvider;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.bonusProvider = bonusProvider;
        this.userProvider = userProvider;
        this.preferencesProvider = preferencesProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public PaymentOptionsViewModel get() {
        // Calls each provider once per invocation, in the constructor's parameter order; a
        // provider that throws stops construction before newInstance runs.
        return newInstance(managerProvider.get(), methodsManagerProvider.get(), dataProvider.get(), cardProvider.get(), dialogsProvider.get(), repositoryProvider.get(), settingsProvider.get(), bonusProvider.get(), userProvider.get(), preferencesProvider.get(), storageProvider.get());
    }

    /**
     * Static shorthand for the constructor; it resolves nothing, so no dependency is built until
     * get is called.
     */
    public static PaymentOptionsViewModelFactory create(Provider<PaymentSessionController> managerProvider, Provider<PaymentMethodSelector> methodsManagerProvider, Provider<PaymentOptionsConfigFactory> dataProvider, Provider<PaymentSelector> cardProvider, Provider<DialogPresenter> dialogsProvider, Provider<PaymentNavigation> repositoryProvider, Provider<StringResolver> settingsProvider, Provider<ObserveAccountsUseCase> bonusProvider, Provider<UserSession> userProvider, Provider<NumberFormatter> preferencesProvider, Provider<CurrencyProvider> storageProvider) {
        return new PaymentOptionsViewModelFactory(managerProvider, methodsManagerProvider, dataProvider, cardProvider, dialogsProvider, repositoryProvider, settingsProvider, bonusProvider, userProvider, preferencesProvider, storageProvider);
    }

    /**
     * Direct path for callers that already hold all eleven objects; it passes them straight to
     * PaymentOptionsViewModel in the same order.
     */
    public static PaymentOptionsViewModel newInstance(PaymentSessionController manager, PaymentMethodSelector methodsManager, PaymentOptionsConfigFactory data, PaymentSelector card, DialogPresenter dialogs, PaymentNavigation repository, StringResolver settings, ObserveAccountsUseCase bonus, UserSession user, NumberFormatter preferences, CurrencyProvider storage) {
        return new PaymentOptionsViewModel(manager, methodsManager, data, card, dialogs, repository, settings, bonus, user, preferences, storage);
    }
}
