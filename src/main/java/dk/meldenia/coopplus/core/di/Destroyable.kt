package dk.meldenia.coopplus.core.di

/**
 * A scoped object that clears its state when the logged-in scope ends (see
 * AuthenticationManagerImpl.onUserLoggedOut).
 */
interface Destroyable {
    fun onDestroy()
}
