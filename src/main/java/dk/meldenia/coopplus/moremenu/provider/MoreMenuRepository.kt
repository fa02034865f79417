package dk.meldenia.coopplus.moremenu.provider

import dk.meldenia.coopplus.core.arch.utils.DialogAction
import io.reactivex.Single

/**
 * Contract for the more-menu screen, grouped into visibility checks, navigation, device binding
 * and state, as the overview (MoreMenuOverview) calls it.
 */
interface MoreMenuRepository {

    // Visibility
    fun isMobileEnabled(): Boolean
    fun isDeviceBindingEnabled(): Boolean
    fun isShoppingListEnabled(): Boolean
    fun isBuyOnlineEnabled(): Boolean
    fun isCoopShoppingEnabled(): Boolean
    fun isQuickCoopEnabled(): Boolean
    fun isRecipesEnabled(): Boolean

    // Navigation
    /**
     * A feature the user may not use shows its blocked dialog instead of opening.
     */
    fun openProfile()
    fun openLocalStore()
    fun openReceipts()
    fun openPaymentSettings()
    fun openShoppingList()
    fun openQuickCoop()
    fun openFoodInspiration()
    fun openRecipes()
    fun openPartners()
    fun openStoreFinder()
    fun openFaq()

    // Device binding
    fun showDeviceBindingInfo(): Single<DialogAction>
    fun canStartDeviceBinding(): Single<Boolean>
    fun openDeviceBindingFlow()
    fun onDeviceBindingDismissed(): Single<DialogAction>

    // Other
    fun resetState()
    fun refreshFeatures()
}
