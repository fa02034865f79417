/*
 * Builds BasketWebService objects exactly as the account web service factory does: the
 * ResponseSource and RemoteLogInterceptorBuilder are resolved in get, while the
 * AuthorizedApiFactory provider is handed over unresolved so the service can fetch it on demand.
 */
package dk.meldenia.coopplus.coopfood.data.basket;

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder;
import dk.meldenia.coopplus.core.services.ResponseSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BasketWebServiceFactory implements Factory<BasketWebService> {
    private final Provider<ResponseSource> serviceClient;

    private final Provider<AuthorizedApiFactory> authTokenProvider;

    private final Provider<RemoteLogInterceptorBuilder> logInterceptorBuilder;

    public BasketWebServiceFactory(Provider<ResponseSource> serviceClient, Provider<AuthorizedApiFactory> authTokenProvider, Provider<RemoteLogInterceptorBuilder> logInterceptorBuilder) {
        this.serviceClient = serviceClient;
        this.authTokenProvider = authTokenProvider;
        this.logInterceptorBuilder = logInterceptorBuilder;
    }

    public static BasketWebServiceFactory create(Provider<ResponseSource> serviceClient, Provider<AuthorizedApiFactory> authTokenProvider, Provider<RemoteLogInterceptorBuilder> logInterceptorBuilder) {
        return new BasketWebServiceFactory(serviceClient, authTokenProvider, logInterceptorBuilder);
    }

    /**
     * The second parameter stays a Provider, so callers pass the provider, not an
     * AuthorizedApiFactory instance.
     */
    public static BasketWebService newInstance(ResponseSource serviceClient, Provider<AuthorizedApiFactory> authTokenProvider, RemoteLogInterceptorBuilder logInterceptorBuilder) {
        return new BasketWebService(serviceClient, authTokenProvider, logInterceptorBuilder);
    }

    @Override
    public BasketWebService get() {
        // Returns a new BasketWebService per call; authTokenProvider is forwarded unchanged.
        return newInstance(serviceClient.get(), authTokenProvider, logInterceptorBuilder.get());
    }
}
