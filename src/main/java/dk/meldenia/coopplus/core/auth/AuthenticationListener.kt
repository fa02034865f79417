/*
 * Callbacks notified when the user logs in or logs out.
 */
package dk.meldenia.coopplus.core.auth

interface AuthenticationListener {
    fun onLoggedOut()
    fun onLoggedIn()
}
