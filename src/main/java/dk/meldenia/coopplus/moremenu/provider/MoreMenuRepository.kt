package dk.meldenia.coopplus.moremenu.provider

import dk.meldenia.coopplus.core.arch.utils.DialogAction
import io.reactivex.Single

/**
 * Contract for the more-menu screen, grouped into observers, credentials, navigation and
 * visibility checks.
 */
interface MoreMenuRepository {

    // Observers
    fun observeLoginState(): Single<Boolean>
    fun observeDialogActions(): Single<DialogAction>
    fun observeNavigationDialogs(): Single<DialogAction>

    // Credentials
    fun onLoginClick(dummy: Boolean = false)
    fun onLogoutClick()
    fun clearSession()

    // Navigation
    fun onInsuranceClick()
    /**
     * Each navigation handler has a matching is...Visible check in the visibility group.
     */
    fun onBankClick()
    fun onEnergyClick()
    fun onMagazineClick()
    fun onMobileClick()
    fun onBuyOnlineClick()

    // Visibility
    fun isLoading(): Boolean
    fun isBankVisible(): Boolean
    fun isEnergyVisible(): Boolean
    fun isInsuranceVisible(): Boolean
    fun isMagazineVisible(): Boolean
    fun isMobileVisible(): Boolean
    fun isBuyOnlineVisible(): Boolean

    // Other
    fun refreshMenu()
    fun reloadMenu()
    fun trackScreen()
    fun reset()

    fun onResume()
}
