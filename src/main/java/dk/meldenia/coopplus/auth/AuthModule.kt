/*
 * Dagger module binding the core AuthenticationManager interface to AuthenticationManagerImpl and
 * the core AuthInterceptor type to this package's AuthInterceptor.
 */
package dk.meldenia.coopplus.auth

import dagger.Module
import dagger.Provides
import dk.meldenia.coopplus.auth.data.AuthenticationManagerImpl
import dk.meldenia.coopplus.core.auth.AuthenticationManager

@Module
class AuthModule {

    /**
     * Unscoped, so Dagger creates a new interceptor for each injection.
     */
    @Provides
    fun provideAuthInterceptor(authManager: AuthenticationManager): dk.meldenia.coopplus.core.auth.AuthInterceptor {
        return AuthInterceptor(authManager)
    }

    @Provides
    fun provideAuthenticationManager(authenticationManagerImpl: AuthenticationManagerImpl) : AuthenticationManager = authenticationManagerImpl
}
