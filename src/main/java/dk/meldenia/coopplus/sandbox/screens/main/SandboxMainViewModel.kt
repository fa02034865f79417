/*
 * Maps four numbered navigation actions onto SandboxNavigator destinations: first to alerts,
 * second to buttons, third to input fields, fourth to money. It holds no state of its own.
 */
package dk.meldenia.coopplus.sandbox.screens.main

import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.sandbox.SandboxNavigator
import io.brivafen.mvvm.BaseViewModel

/**
 * Main sandbox view model
 *
 */
class SandboxMainViewModel(private val navigator : SandboxNavigator) : BaseViewModel<OverlayCommands>() {

    fun navigateToFirst() {
        navigator.navigateToAlerts()
    }

    fun navigateToSecond() {
        navigator.navigateToButtons()
    }

    fun navigateToThird() {
        navigator.navigateToInputFields()
    }

    fun navigateToFourth() {
        navigator.navigateToMoney()
    }
}
