package dk.meldenia.coopplus.core.navigation.handlers

import dk.meldenia.coopplus.coopfood.navigation.FeatureCallbacks
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.navigation.AppDirections
import dk.meldenia.coopplus.core.navigation.ExtendedNavDirections
import dk.meldenia.coopplus.core.navigation.NavGraphProvider
import dk.meldenia.coopplus.core.prefs.StorePreferences
import dk.meldenia.coopplus.core.utils.extensions.scheduleAppReview
import dk.meldenia.coopplus.recipes.RecipesFeature

/**
 * Food feature callbacks. Login state and login requests map onto the recipes toggle and the home
 * screen, not onto a user session.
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
     * Navigates to the home screen.
     */
    override fun showLogin() {
        // A login request opens the home screen; no login screen is started here.
        appNavigator.navigateTo(appDirectionsProvider.home())
    }
}
