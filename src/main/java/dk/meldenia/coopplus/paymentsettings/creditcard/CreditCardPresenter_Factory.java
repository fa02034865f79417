/*
 * Dagger factory that builds a CreditCardPresenter from six providers. Each get call fetches one
 * value from every provider and passes them to newInstance, which calls the presenter's
 * constructor. create, the constructor and newInstance all take their arguments in the same order:
 * navigator, card repository, network manager, string resolver, logger, dialogs. The fields are
 * declared in a different order, which has no effect because each one is assigned by name.
 */
package dk.meldenia.coopplus.paymentsettings.creditcard;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.logging.RemoteLogger;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.core.services.NetworkManager;
import dk.meldenia.coopplus.payment.data.card.CardRepository;
import dk.meldenia.coopplus.paymentsettings.data.PaymentSettingsNavigator;

public final class CreditCardPresenter_Factory implements dagger.internal.Factory<CreditCardPresenter> {
    private final javax.inject.Provider<CardRepository> cardDataProvider;
    private final javax.inject.Provider<DialogPresenter> dialogsProvider;
    private final javax.inject.Provider<NetworkManager> networkManagerProvider;
    private final javax.inject.Provider<PaymentSettingsNavigator> paymentSettingsProvider;
    private final javax.inject.Provider<RemoteLogger> loggerProvider;
    /**
     * Holds the StringResolver provider, passed to the presenter as its session argument.
     */
    private final javax.inject.Provider<StringResolver> sessionProvider;

    /**
     * Every provider type differs, so passing them out of order fails to compile rather than
     * wiring the wrong dependency.
     */
    public CreditCardPresenter_Factory(javax.inject.Provider<PaymentSettingsNavigator> paymentSettingsProvider2, javax.inject.Provider<CardRepository> cardDataProvider2, javax.inject.Provider<NetworkManager> networkManagerProvider2, javax.inject.Provider<StringResolver> sessionProvider2, javax.inject.Provider<RemoteLogger> loggerProvider2, javax.inject.Provider<DialogPresenter> dialogsProvider2) {
        this.paymentSettingsProvider = paymentSettingsProvider2;
        this.cardDataProvider = cardDataProvider2;
        this.networkManagerProvider = networkManagerProvider2;
        this.sessionProvider = sessionProvider2;
        this.loggerProvider = loggerProvider2;
        this.dialogsProvider = dialogsProvider2;
    }

    /**
     * Static entry point used by generated component code; it does the same as the constructor and
     * adds nothing.
     */
    public static CreditCardPresenter_Factory create(javax.inject.Provider<PaymentSettingsNavigator> paymentSettingsProvider2, javax.inject.Provider<CardRepository> cardDataProvider2, javax.inject.Provider<NetworkManager> networkManagerProvider2, javax.inject.Provider<StringResolver> sessionProvider2, javax.inject.Provider<RemoteLogger> loggerProvider2, javax.inject.Provider<DialogPresenter> dialogsProvider2) {
        return new CreditCardPresenter_Factory(paymentSettingsProvider2, cardDataProvider2, networkManagerProvider2, sessionProvider2, loggerProvider2, dialogsProvider2);
    }

    /**
     * Builds a presenter from values that are already resolved, with no providers involved; get
     * goes through this method, so both paths construct the presenter the same way.
     */
    public static CreditCardPresenter newInstance(PaymentSettingsNavigator paymentSettings, CardRepository cardData, NetworkManager networkManager, StringResolver session, RemoteLogger logger, DialogPresenter dialogs) {
        return new CreditCardPresenter(paymentSettings, cardData, networkManager, session, logger, dialogs);
    }

    @Override
    public CreditCardPresenter get() {
        // Calls the providers in constructor order and caches nothing. Whether two presenters
        // share a repository or logger therefore depends only on how each provider is scoped, and
        // each call returns a new presenter.
        return newInstance(this.paymentSettingsProvider.get(), this.cardDataProvider.get(), this.networkManagerProvider.get(), this.sessionProvider.get(), this.loggerProvider.get(), this.dialogsProvider.get());
    }
}
