/*
 * Creates ShoppingListWebService from three providers: the response source, the authorized API
 * factory and the log interceptor builder. get() resolves them and forwards the values through
 * newInstance to the service constructor. create is a static alternative to the constructor and
 * takes the same arguments.
 */
package dk.meldenia.coopplus.shoppinglist.data;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder;
import dk.meldenia.coopplus.core.services.ResponseSource;
import javax.inject.Provider;

public final class ShoppingListWebServiceFactory implements Factory<ShoppingListWebService> {
    private final Provider<ResponseSource> client;

    private final Provider<AuthorizedApiFactory> authentication;

    private final Provider<RemoteLogInterceptorBuilder> logInterceptorBuilder;

    public ShoppingListWebServiceFactory(Provider<ResponseSource> client,
                                         Provider<AuthorizedApiFactory> authentication,
                                         Provider<RemoteLogInterceptorBuilder> logInterceptorBuilder) {
        this.client = client;
        this.authentication = authentication;
        this.logInterceptorBuilder = logInterceptorBuilder;
    }

    @Override
    public ShoppingListWebService get() {
        // Each call resolves all three providers again, in the order client, authentication,
        // logInterceptorBuilder, and yields a separate service object. An exception from any
        // provider stops construction.
        return newInstance(client.get(), authentication.get(), logInterceptorBuilder.get());
    }

    public static ShoppingListWebServiceFactory create(Provider<ResponseSource> client,
                                                       Provider<AuthorizedApiFactory> authentication,
                                                       Provider<RemoteLogInterceptorBuilder> logInterceptorBuilder) {
        return new ShoppingListWebServiceFactory(client, authentication, logInterceptorBuilder);
    }

    /**
     * Callers that already hold the three values can call this directly and skip the providers.
     */
    public static ShoppingListWebService newInstance(ResponseSource client,
                                                     AuthorizedApiFactory authentication,
                                                     RemoteLogInterceptorBuilder logInterceptorBuilder) {
        return new ShoppingListWebService(client, authentication, logInterceptorBuilder);
    }
}
