/*
 * Builds the NavDirections for each top-level destination. Most helpers return a fixed action id
 * with no arguments, while the member card and scan-and-pay helpers return private data classes
 * that add one boolean argument. Every helper exposes only the NavDirections type, so callers
 * cannot depend on which class backs a given action.
 */
package dk.meldenia.coopplus

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Private constructor: everything is reached through the companion, never through an instance.
 */
class NavigationActions private constructor() {

    // region Actions

    private data class ToMembercardFeature(private val startedFromInStoreTab: Boolean = false) : NavDirections {
        /**
         * The Bundle key must equal the argument name the destination reads;
         * toMemberCardFeature(true) yields {startedFromInStoreTab=true}.
         */
        override fun getActionId() = R.id.toMembercardFeature

        override fun getArguments() = Bundle().apply {
            putBoolean("startedFromInStoreTab", startedFromInStoreTab)
        }
    }

    private data class ToScanPayFeature(private val showShoppingList: Boolean = false) : NavDirections {
        override fun getActionId() = R.id.toScanPayFeature

        /**
         * Same rule for the scan-and-pay destination: toScanPayFeature(true) yields
         * {showShoppingList=true}, while the default gives false.
         */
        override fun getArguments() = Bundle().apply {
            putBoolean("showShoppingList", showShoppingList)
        }
    }
    // endregion

    companion object {

        /**
         * The actions to single screens.
         */
        val factory = NavigationActionsFactory()

        /**
         * ActionOnlyNavDirections supplies just the action id and an empty argument Bundle.
         */
        fun toBonusFeature(): NavDirections = ActionOnlyNavDirections(R.id.toBonusFeature)
        fun toCO2Feature(): NavDirections = ActionOnlyNavDirections(R.id.toCO2Feature)
        fun toCoopFoodFeature(): NavDirections = ActionOnlyNavDirections(R.id.toCoopFoodFeature)
        fun toDeviceBindingFeature(): NavDirections = ActionOnlyNavDirections(R.id.toDeviceBindingFeature)
        fun toFaqFeature(): NavDirections = ActionOnlyNavDirections(R.id.toFaqFeature)
        fun toFoodInspirationFeature(): NavDirections = ActionOnlyNavDirections(R.id.toFoodInspirationFeature)
        fun toFreemiumFeature(): NavDirections = ActionOnlyNavDirections(R.id.toFreemiumFeature)
        fun toGiftsFeature(): NavDirections = ActionOnlyNavDirections(R.id.toGiftsFeature)
        fun toHomeFeature(): NavDirections = ActionOnlyNavDirections(R.id.toHomeFeature)
        fun toLocalStoreFeature(): NavDirections = ActionOnlyNavDirections(R.id.toLocalStoreFeature)
        /**
         * Being a data class, two calls with the same flag compare equal, so repeated directions
         * can be matched by value.
         */
        fun toMemberCardFeature(startedFromInStoreTab: Boolean = false): NavDirections = ToMembercardFeature(startedFromInStoreTab)
        fun toMoreMenuFeature(): NavDirections = ActionOnlyNavDirections(R.id.toMoreMenuFeature)
        fun toOffersFeature(): NavDirections = ActionOnlyNavDirections(R.id.toOffersFeature)
        fun toOnlinePayFeature(): NavDirections = ActionOnlyNavDirections(R.id.toOnlinePayFeature)
        fun toPartnersFeature(): NavDirections = ActionOnlyNavDirections(R.id.toPartnersFeature)
        fun toPaymentFeature(): NavDirections = ActionOnlyNavDirections(R.id.toPaymentFeature)
        fun toPaymentSettingsFeature(): NavDirections = ActionOnlyNavDirections(R.id.toPaymentSettingsFeature)
        fun toPrimeFeature(): NavDirections = ActionOnlyNavDirections(R.id.toPrimeFeature)
        fun toProfileFeature(): NavDirections = ActionOnlyNavDirections(R.id.toProfileFeature)
        fun toProfileLegacyFeature(): NavDirections = ActionOnlyNavDirections(R.id.toProfileLegacyFeature)
        fun toQuickCoopFeature(): NavDirections = ActionOnlyNavDirections(R.id.toQuickCoopFeature)
        fun toReceiptsFeature(): NavDirections = ActionOnlyNavDirections(R.id.toReceiptsFeature)
        fun toRecipesFeature(): NavDirections = ActionOnlyNavDirections(R.id.toRecipesFeature)
        fun toSandboxFeature(): NavDirections = ActionOnlyNavDirections(R.id.toSandboxFeature)
        fun toScanPayFeature(showShoppingList: Boolean = false): NavDirections = ToScanPayFeature(showShoppingList)
        fun toShoppingListFeature(): NavDirections = ActionOnlyNavDirections(R.id.toShoppingListFeature)
        fun toSignUpScreen(): NavDirections = ActionOnlyNavDirections(R.id.toSignUpScreen)
        fun toStampsFeature(): NavDirections = ActionOnlyNavDirections(R.id.toStampsFeature)
        fun toStoreFinderFeature(): NavDirections = ActionOnlyNavDirections(R.id.toStoreFinderFeature)
    }
}
