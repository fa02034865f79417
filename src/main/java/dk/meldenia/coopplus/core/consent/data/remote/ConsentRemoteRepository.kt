/*
 * Serves remote consent calls through a ConsentApi built from the remote config fetched for
 * "consent". The shared builder gets a logging interceptor first, then each config is applied to
 * it before an API is created. Both operations take the first cached API and send the current user
 * id.
 */
package dk.meldenia.coopplus.core.consent.data.remote

import dk.meldenia.coopplus.core.persistence.WebServiceBuilder
import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.consent.domain.Consent
import dk.meldenia.coopplus.core.consent.mapper.RemoteConsentMapper
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder
import dk.meldenia.coopplus.core.services.ResponseSource
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class ConsentRemoteRepository(
    remoteConfigRepository: ResponseSource,
    authServiceApiBuilder: WebServiceBuilder,
    remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder,
    private val userRepository: UserSession,
    private val mapper: RemoteConsentMapper,
) : ConsentRemoteDataSource {

    /**
     * Replays the latest API to every subscriber, so the config is fetched on the first
     * subscription and reused afterwards.
     */
    private val apiProvider: Observable<ConsentApi>

    init {
        authServiceApiBuilder.withInterceptor(remoteLogInterceptorBuilder.buildFor("consent"))
        apiProvider = remoteConfigRepository.fetchResponse("consent")
            .map { config ->
                authServiceApiBuilder.withConfig(config)
                authServiceApiBuilder.create(ConsentApi::class.java)
            }
            .map { it }
            .replay(1)
            .autoConnect()
    }

    override fun saveConsent(key: String): Completable {
        // firstOrError makes the call fail if the config stream completes without emitting an API.
        return apiProvider.firstOrError()
            .flatMapCompletable { api ->
                val consent = RemoteConsent(key)
                api.acceptConsent(userRepository.getUserId(), consent)
            }
    }

    override fun fetchConsents(): Single<List<Consent>> {
        return apiProvider.firstOrError()
            .flatMap { api ->
                api.fetchConsents(userRepository.getUserId())
            }
            .map(mapper::mapTo)
    }
}
