/*
 * Listener with a single no-argument hook, onNavigate.
 */
package dk.meldenia.coopplus.payment.navigation

interface NavigationCallback{
    fun onNavigate()
}
