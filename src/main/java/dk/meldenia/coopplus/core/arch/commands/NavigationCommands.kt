/*
 * Declares the single navigation entry point that takes a NavTarget.
 */
package dk.meldenia.coopplus.core.arch.commands

import dk.meldenia.coopplus.core.navigation.target.NavTarget

interface NavigationCommands {
    fun navigateTo(target: NavTarget)
}
