/*
 * Builds QuickCoopPaymentSessionManager instances from six providers: a payment web service,
 * stores repository, user session, Transformer, remote logger and dialog presenter. get() resolves
 * each provider once per call, in constructor order, and passes the results to newInstance, which
 * calls the manager constructor. create wraps the providers in a new factory. Nothing is cached
 * between calls, so each get() constructs a new manager.
 */
package dk.meldenia.coopplus.quickcoop.payment;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.logging.RemoteLogger;
import dk.meldenia.coopplus.core.store.Transformer;
import dk.meldenia.coopplus.payment.data.core.PaymentWebService;
import dk.meldenia.coopplus.stores.factory.StoresRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentHandlerFactory implements Factory<QuickCoopPaymentSessionManager> {
    private final Provider<PaymentWebService> paymentWebServiceProvider;
    /**
     * This and storeRepositoryProvider have different types. This one feeds the second constructor
     * argument and the other feeds the fourth.
     */
    private final Provider<StoresRepository> storeManagerProvider;
    private final Provider<UserSession> userRepositoryProvider;
    private final Provider<Transformer> storeRepositoryProvider;
    private final Provider<RemoteLogger> loggerProvider;
    private final Provider<DialogPresenter> dialogManagerProvider;

    /**
     * Stores the providers only, so nothing is resolved and no null check happens until get().
     */
    public PaymentHandlerFactory(
            Provider<PaymentWebService> paymentWebServiceProvider,
            Provider<StoresRepository> storeManagerProvider,
            Provider<UserSession> userRepositoryProvider,
            Provider<Transformer> storeRepositoryProvider,
            Provider<RemoteLogger> loggerProvider,
            Provider<DialogPresenter> dialogManagerProvider
    ) {
        this.paymentWebServiceProvider = paymentWebServiceProvider;
        this.storeManagerProvider = storeManagerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.storeRepositoryProvider = storeRepositoryProvider;
        this.loggerProvider = loggerProvider;
        this.dialogManagerProvider = dialogManagerProvider;
    }

    @Override
    public QuickCoopPaymentSessionManager get() {
        // All six get() calls run before the constructor. If one throws, the later providers are
        // skipped and no manager is created.
        return newInstance(
                this.paymentWebServiceProvider.get(),
                this.storeManagerProvider.get(),
                this.userRepositoryProvider.get(),
                this.storeRepositoryProvider.get(),
                this.loggerProvider.get(),
                this.dialogManagerProvider.get()
        );
    }

    /**
     * Returns a new factory on every call, with no caching or validation of the providers.
     */
    public static PaymentHandlerFactory create(
        Provider<PaymentWebService> paymentWebServiceProvider,
        Provider<StoresRepository> storeManagerProvider,
        Provider<UserSession> userRepositoryProvider,
        Provider<Transformer> storeRepositoryProvider,
        Provider<RemoteLogger> loggerProvider,
        Provider<DialogPresenter> dialogManagerProvider
    ) {
        return new PaymentHandlerFactory(
            paymentWebServiceProvider,
            storeManagerProvider,
            userRepositoryProvider,
            storeRepositoryProvider,
            loggerProvider,
            dialogManagerProvider
        );
    }


    /**
     * Constructs the manager directly from ready instances, without providers, for wiring that
     * already holds its dependencies.
     */
    public static QuickCoopPaymentSessionManager newInstance(
        PaymentWebService paymentWebService,
        StoresRepository storeManager,
        UserSession userRepository,
        Transformer storeRepository,
        RemoteLogger logger,
        DialogPresenter dialogManager
    ) {
        return new QuickCoopPaymentSessionManager(
            paymentWebService,
            storeManager,
            userRepository,
            storeRepository,
            logger,
            dialogManager
        );
    }
}
