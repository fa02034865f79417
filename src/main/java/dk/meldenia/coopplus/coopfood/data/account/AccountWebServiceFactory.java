/*
 * Builds AccountWebService objects from a ResponseSource, an AuthorizedApiFactory and a
 * RemoteLogInterceptorBuilder. get resolves the first and last providers but passes the
 * AuthorizedApiFactory provider unresolved, so the web service obtains that object itself whenever
 * it calls get.
 */
package dk.meldenia.coopplus.coopfood.data.account;

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder;
import dk.meldenia.coopplus.core.services.ResponseSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountWebServiceFactory implements Factory<AccountWebService> {
    private final Provider<ResponseSource> serviceClient;

    private final Provider<AuthorizedApiFactory> authTokenProvider;

    private final Provider<RemoteLogInterceptorBuilder> logInterceptorBuilder;

    public AccountWebServiceFactory(Provider<ResponseSource> serviceClient, Provider<AuthorizedApiFactory> authTokenProvider, Provider<RemoteLogInterceptorBuilder> logInterceptorBuilder) {
        this.serviceClient = serviceClient;
        this.authTokenProvider = authTokenProvider;
        this.logInterceptorBuilder = logInterceptorBuilder;
    }

    public static AccountWebServiceFactory create(Provider<ResponseSource> serviceClient, Provider<AuthorizedApiFactory> authTokenProvider, Provider<RemoteLogInterceptorBuilder> logInterceptorBuilder) {
        return new AccountWebServiceFactory(serviceClient, authTokenProvider, logInterceptorBuilder);
    }

    /**
     * authTokenProvider is typed as a Provider here, unlike the other two parameters, so no
     * AuthorizedApiFactory has to exist when the service is built.
     */
    public static AccountWebService newInstance(ResponseSource serviceClient, Provider<AuthorizedApiFactory> authTokenProvider, RemoteLogInterceptorBuilder logInterceptorBuilder) {
        return new AccountWebService(serviceClient, authTokenProvider, logInterceptorBuilder);
    }

    @Override
    public AccountWebService get() {
        // Creates a new AccountWebService on each call; only serviceClient and
        // logInterceptorBuilder are resolved at this point.
        return newInstance(serviceClient.get(), authTokenProvider, logInterceptorBuilder.get());
    }
}
