/*
 * Backs the Prime onboarding screens. Continuing opens subscription selection, the close action
 * pops the back stack, and activation marks the repository as processing and sets the prime flag.
 */
package dk.meldenia.coopplus.prime.onboarding

import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.prime.data.PrimeRepository
import dk.meldenia.coopplus.prime.di.PrimeNavigator

class PrimeOnboardingViewModel(
    private val primeNavigator: PrimeNavigator,
    private val primeRepository: PrimeRepository
) : io.brivafen.mvvm.BaseViewModel<OverlayCommands>() {

    fun onContinueClicked() {
        primeNavigator.navigateToSubscriptionSelection()
    }

    /**
     * Returns a lambda instead of popping at once, so the view can call it later. Every call pops
     * the back stack again.
     */
    fun createCloseAction(): () -> Unit = { primeNavigator.shouldPopBackStack() }

    /**
     * super.activate() runs before the repository is set to processing and the prime flag is set.
     */
    override fun activate() {
        super.activate()
        primeRepository.run {
            setProcessing(true)
            setPrimeFlag(true)
        }
    }
}
