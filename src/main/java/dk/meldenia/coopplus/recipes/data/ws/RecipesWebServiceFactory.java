/*
 * Dagger factory that builds a RecipesWebService from three dependencies. The constructor or
 * create stores three Providers. On each get call, responseSource and remoteLogInterceptorBuilder
 * are resolved, while authorizedApiFactory is passed on unresolved. All three then go to the
 * static provide, which only calls the RecipesWebService constructor. No service is cached, so
 * every get builds a new one.
 */
package dk.meldenia.coopplus.recipes.data.ws;

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder;
import dk.meldenia.coopplus.core.services.ResponseSource;

public final class RecipesWebServiceFactory
    implements dagger.internal.Factory<RecipesWebService> {

    private final javax.inject.Provider<ResponseSource> responseSource;

    /**
     * Never resolved in this class: get hands the Provider itself to the service, so when and how
     * often an AuthorizedApiFactory is obtained is decided by RecipesWebService.
     */
    private final javax.inject.Provider<AuthorizedApiFactory> authorizedApiFactory;

    private final javax.inject.Provider<RemoteLogInterceptorBuilder> remoteLogInterceptorBuilder;

    public RecipesWebServiceFactory(javax.inject.Provider<ResponseSource> responseSource,
        javax.inject.Provider<AuthorizedApiFactory> authorizedApiFactory,
        javax.inject.Provider<RemoteLogInterceptorBuilder> remoteLogInterceptorBuilder) {
        this.responseSource = responseSource;

        this.authorizedApiFactory = authorizedApiFactory;

        this.remoteLogInterceptorBuilder = remoteLogInterceptorBuilder;
    }

    public static RecipesWebServiceFactory create(
        javax.inject.Provider<ResponseSource> responseSource,
        javax.inject.Provider<AuthorizedApiFactory> authorizedApiFactory,
        javax.inject.Provider<RemoteLogInterceptorBuilder> remoteLogInterceptorBuilder) {
        return new RecipesWebServiceFactory(responseSource, authorizedApiFactory,
            remoteLogInterceptorBuilder);
    }

    /**
     * authorizedApiFactory stays a Provider here, unlike the other two parameters. Passing a bare
     * AuthorizedApiFactory would not compile.
     */
    public static RecipesWebService provide(ResponseSource responseSource,
        javax.inject.Provider<AuthorizedApiFactory> authorizedApiFactory,
        RemoteLogInterceptorBuilder remoteLogInterceptorBuilder) {
        return new RecipesWebService(responseSource, authorizedApiFactory,
            remoteLogInterceptorBuilder);
    }

    @Override
    public RecipesWebService get() {
        // Java evaluates arguments left to right, so responseSource.get() runs before
        // remoteLogInterceptorBuilder.get(). If the first throws, the second is never asked.
        return provide(responseSource.get(), authorizedApiFactory,
            remoteLogInterceptorBuilder.get());
    }
}
