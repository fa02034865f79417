package dk.meldenia.coopplus.core.navigation.handlers

import dk.meldenia.coopplus.auth.passwordchange.PasswordChangeActivity
import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker
import dk.meldenia.coopplus.core.navigation.AppDirections
import dk.meldenia.coopplus.core.navigation.AppNavigator
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.profile.legacy.ChildListView
import dk.meldenia.coopplus.storefinder.navigation.storeIdFromBundle

/**
 * ChildListView backed by navigation: the name methods map to the store finder result, chain
 * selection and password change.
 */
class ProfileNavigator(
    private val appNavigator: AppNavigator,
    private val appDirectionsProvider: AppDirections,
    private val activityEngine: ActivityTracker
) : ChildListView {

    /**
     * Returns the selected store from the store finder result arguments, if any.
     */
    override fun getSelectedName(): String? {
        // Null when no "selected_store_result" arguments exist. The value returned is a store ID
        // read from the bundle, not a display name.
        val resultArguments = appNavigator.getGraphArguments("selected_store_result")
        return resultArguments?.let(::storeIdFromBundle)
    }

    /**
     * Navigates to the store finder chains screen for the provided IDs.
     */
    override fun showNames(availableChainIds: Collection<String>) {
        // The chain IDs are passed on unchanged, so an empty collection still opens the screen.
        val directions = appDirectionsProvider.storeMapSelection(availableChainIds)
        appNavigator.navigateTo(directions)
    }

    /**
     * Opens the password change screen via the current activity.
     */
    override fun clearNames() {
        val target = SimpleNavTarget(PasswordChangeActivity::class.java)
        // Nothing opens when no activity is currently tracked.
        activityEngine.currentActivity
            ?.navigateTo(target)
    }
}
