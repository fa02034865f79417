/*
 * Declares a single-method contract for an action run on demand, with no arguments and no result.
 */
package dk.meldenia.coopplus.gifts.navigation

interface NavigationAction {
    fun execute()
}
