/*
 * Keeps the current AppKeys in a relay that follows authentication changes. On each change it
 * either loads stored or fetched keys from the repository found through UuidServiceProvider, or
 * publishes empty keys. Consumers read the aem and split ids as streams of Optional values, and
 * tracking reads extraParams. A provider must be set before the first authentication event, or
 * resolveRepository throws.
 */
package dk.meldenia.coopplus.core.uuid

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import dk.meldenia.coopplus.core.auth.AuthenticationManager
import dk.meldenia.coopplus.core.optional.Optional
import dk.meldenia.coopplus.core.optional.toOptional
import dk.meldenia.coopplus.core.tracking.ExtraParamsProvider
import io.reactivex.Observable
import timber.log.Timber

class UuidManager(private val authenticationManager: AuthenticationManager) : ExtraParamsProvider {

    /**
     * Replays the latest keys, so the getters below emit right away once any value has been
     * accepted.
     */
    private val appKeysSubject: Relay<AppKeys> = BehaviorRelay.create()

    init {
        // Reloads the app keys on every authentication change; otherwise empty keys are published
        authenticationManager.observeAuthenticated()
            .flatMap { authenticated ->
                Timber.i("Updating UUID keys, user authenticated: %s", authenticated)

                // Reads the live state while handling the emitted value, so the fetch branch runs
                // only when the event says authenticated and isAuthenticated() reports false at
                // that moment.
                val wasAuthenticated = authenticationManager.isAuthenticated()

                when {
                    // After three retries a failure is swallowed, and the repository's stored keys
                    // are still observed.
                    authenticated && !wasAuthenticated ->
                        resolveRepository()
                            .fetchKeysIfMissing()
                            .retry(3)
                            .onErrorComplete()
                            .andThen(resolveRepository().observeKeys())
                    else -> Observable.just(AppKeys())
                }
            }.subscribe { appKeysSubject.accept(it) }
    }

    /**
     * blockingFirst blocks the caller until the relay holds keys. The aem id is added only while
     * not authenticated, e.g. {"coop.aemUUID" to id}; otherwise the map is empty.
     */
    override val extraParams: Map<String, String>
        get() = aemIds
            .blockingFirst()
            .reference
            ?.let { aemId ->

                when {
                    !authenticationManager.isAuthenticated() -> mapOf("coop.aemUUID" to aemId)
                    else -> emptyMap()
                }

            } ?: emptyMap()

    /**
     * The data class equality drops identical keys, but the same aem id can repeat when only
     * another field changes.
     */
    val aemIds: Observable<Optional<String>>
        get() {
            return appKeysSubject
                .distinctUntilChanged()
                .map { it.aem.toOptional() }
        }

    val splitIds: Observable<Optional<String>>
        get() {
            return appKeysSubject
                .distinctUntilChanged()
                .map { it.split.toOptional() }
        }

    /**
     * getProvider uses !!, so this throws if setProvider has not been called with a value.
     */
    private fun resolveRepository() = UuidServiceProvider
        .getProvider()
        .uuidService

}
