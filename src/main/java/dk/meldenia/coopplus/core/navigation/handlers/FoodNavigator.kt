package dk.meldenia.coopplus.core.navigation.handlers

import dk.meldenia.coopplus.NavigationActions
import dk.meldenia.coopplus.coopfood.navigation.FeatureCallbacks
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.navigation.AppDirections
import dk.meldenia.coopplus.core.navigation.ExtendedNavDirections
import dk.meldenia.coopplus.core.navigation.NavGraphProvider
import dk.meldenia.coopplus.core.prefs.StorePreferences
import dk.meldenia.coopplus.core.utils.extensions.scheduleAppReview
import dk.meldenia.coopplus.recipes.RecipesFeature

/**
 * Food feature callbacks. Login state maps onto the recipes toggle, not onto a user session; the
 * checkout's request (showLogin) opens the payment flow.
 */
class FoodNavigator(
    private val appNavigator: NavGraphProvider,
    private val appDirectionsProvider: AppDirections,
    private val userPreferences: StorePreferences,
    private val featureManager: FeatureToggles,
) : FeatureCallbacks {

    /**
     * Schedules the app review prompt.
     */
    override fun openHome() {
        userPreferences.scheduleAppReview()
    }

    /**
     * Returns whether the recipes feature is enabled.
     */
    override fun isUserLoggedIn(): Boolean {
        return featureManager.isEnabled(RecipesFeature)
    }

    /**
     * Provides the navigation directions.
     */
    override val navigator: ExtendedNavDirections
        // The food feature receives the order received directions as its navigator.
        get() = appDirectionsProvider.offerWallet()

    /**
     * Opens the payment flow for the checked-out basket, whose payment session has just started.
     */
    override fun showLogin() {
        appNavigator.navigateTo(NavigationActions.toPaymentFeature())
    }
}
