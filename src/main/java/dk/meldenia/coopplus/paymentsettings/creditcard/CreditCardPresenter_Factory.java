package dk.meldenia.coopplus.paymentsettings.creditcard;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.logging.RemoteLogger;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.core.services.NetworkManager;
import dk.meldenia.coopplus.payment.data.card.CardRepository;
import dk.meldenia.coopplus.paymentsettings.data.PaymentSettingsNavigator;

/**
 * Builds a CreditCardPresenter from six providers. Every get() call asks each provider again, so
 * this factory never caches a presenter.
 */
public final class CreditCardPresenter_Factory implements h.b.d<CreditCardPresenter> {
    private final k.a.a<CardRepository> cardDataProvider;
    private final k.a.a<DialogPresenter> dialogsProvider;
    private final k.a.a<NetworkManager> networkManagerProvider;
    private final k.a.a<PaymentSettingsNavigator> paymentSettingsProvider;
    private final k.a.a<RemoteLogger> loggerProvider;
    private final k.a.a<StringResolver> sessionProvider;

    /**
     * Parameter order is navigator, card repository, network manager, string resolver, logger,
     * dialogs. It differs from the field declaration order, and create and newInstance use the
     * same parameter order.
     */
    public CreditCardPresenter_Factory(k.a.a<PaymentSettingsNavigator> paymentSettingsProvider2, k.a.a<CardRepository> cardDataProvider2, k.a.a<NetworkManager> networkManagerProvider2, k.a.a<StringResolver> sessionProvider2, k.a.a<RemoteLogger> loggerProvider2, k.a.a<DialogPresenter> dialogsProvider2) {
        this.paymentSettingsProvider = paymentSettingsProvider2;
        this.cardDataProvider = cardDataProvider2;
        this.networkManagerProvider = networkManagerProvider2;
        this.sessionProvider = sessionProvider2;
        this.loggerProvider = loggerProvider2;
        this.dialogsProvider = dialogsProvider2;
    }

    public static CreditCardPresenter_Factory create(k.a.a<PaymentSettingsNavigator> paymentSettingsProvider2, k.a.a<CardRepository> cardDataProvider2, k.a.a<NetworkManager> networkManagerProvider2, k.a.a<StringResolver> sessionProvider2, k.a.a<RemoteLogger> loggerProvider2, k.a.a<DialogPresenter> dialogsProvider2) {
        return new CreditCardPresenter_Factory(paymentSettingsProvider2, cardDataProvider2, networkManagerProvider2, sessionProvider2, loggerProvider2, dialogsProvider2);
    }

    /**
     * Argument order must match the CreditCardPresenter constructor. All six types differ, so a
     * swap fails to compile rather than silently mis-wiring.
     */
    public static CreditCardPresenter newInstance(PaymentSettingsNavigator paymentSettings, CardRepository cardData, NetworkManager networkManager, StringResolver session, RemoteLogger logger, DialogPresenter dialogs) {
        return new CreditCardPresenter(paymentSettings, cardData, networkManager, session, logger, dialogs);
    }

    @Override
    public CreditCardPresenter get() {
        // One get() on each provider per presenter, in constructor order.
        return newInstance(this.paymentSettingsProvider.get(), this.cardDataProvider.get(), this.networkManagerProvider.get(), this.sessionProvider.get(), this.loggerProvider.get(), this.dialogsProvider.get());
    }
}
