/*
 * Backs the success screen. On creation it invalidates or refreshes the Prime overview, the
 * account data and the e-money status held by their repositories. While active, it routes the back
 * button to the Prime overview.
 */
package dk.meldenia.coopplus.prime.onboarding.success

import dk.meldenia.coopplus.accounts.data.AccountRepository
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.prime.BindingVariables
import dk.meldenia.coopplus.prime.data.PrimeRepository
import dk.meldenia.coopplus.prime.di.PrimeNavigator
import dk.meldenia.coopplus.prime.topup.data.TopUpRepository
import io.brivafen.utils.createBindableField
import io.brivafen.mvvm.BaseViewModel

class PrimeSuccessViewModel(accountsRepository: AccountRepository,
                     primeRepository: PrimeRepository,
                     private val primeNavigator : PrimeNavigator,
                     topUpRepository: TopUpRepository
) : BaseViewModel<OverlayCommands>() {

    /**
     * This is bindable, so the layout bound under BindingVariables.successText updates when the
     * fragment assigns it. It stays null until then.
     */
    var successText by createBindableField<String?>(null, BindingVariables.successText)

    init {
        // Invalidate Prime repository
        primeRepository.invalidateOverview()
        accountsRepository.refresh()
        topUpRepository.invalidateEMoneyStatus()
    }

    override fun activate() {
        super.activate()
        // The listener returns true, which consumes the back press. It is disposed when the view
        // model goes inactive, so it is registered again on each activation.
        disposeOnInactive(primeNavigator.registerBackPressedListener {navigateToSuccess(); true})
    }

    fun navigateToSuccess() {
        primeNavigator.navigateToOverview()
    }
}
