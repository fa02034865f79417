/*
 * Holds an authenticated flag that starts false and is set true only by markAuthenticated. It is
 * reset to false whenever the manager reports not authenticated.
 */
package dk.meldenia.coopplus.core.auth

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate

class AuthStateHolder(authenticationManager: AuthenticationManager) {
    private object NotAuthenticatedFilter : Predicate<Boolean> {
        override fun test(isAuthenticated: Boolean): Boolean {
            return !isAuthenticated
        }
    }

    /**
     * BehaviorRelay replays the latest value to each new subscriber and never terminates.
     */
    private val authenticated: com.jakewharton.rxrelay2.Relay<Boolean> = com.jakewharton.rxrelay2.BehaviorRelay.createDefault(false)
    val observeAuthenticated: Observable<Boolean>
        get() = authenticated

    fun markAuthenticated() {
        authenticated.accept(true)
    }

    init {
        authenticationManager.observeAuthenticated()
            .filter(NotAuthenticatedFilter)
            .subscribe(Consumer { authenticated.accept(false) })
    }
}
