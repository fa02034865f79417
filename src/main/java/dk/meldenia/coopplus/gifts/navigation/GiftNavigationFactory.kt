/*
 * Builds ExtendedNavDirectionsArgs for the gift screens, each pairing optional transition settings
 * with a typed argument bundle and a start destination id. toGiftOverview passes no start
 * destination, and toRewardDetails passes no transition settings.
 */
package dk.meldenia.coopplus.gifts.navigation

import dk.meldenia.coopplus.core.navigation.ExtendedNavDirectionsArgs
import dk.meldenia.coopplus.core.navigation.transition.TransitionSettings
import dk.meldenia.coopplus.gifts.R
import dk.meldenia.coopplus.gifts.overview.model.GiftTab
import dk.meldenia.coopplus.gifts.overview.GiftsOverviewFragmentArgs
import dk.meldenia.coopplus.gifts.reward.RewardDetailsFragmentArgs
import dk.meldenia.coopplus.gifts.unwrap.GiftUnwrapFragmentArgs
import dk.meldenia.coopplus.gifts.unwrap.UnwrapType

class GiftNavigationFactory {

    /**
     * Carries no arguments bundle, only the transition and the game reservation start destination.
     */
    fun toGameReservation(transitionSettings: TransitionSettings): ExtendedNavDirectionsArgs {
        return ExtendedNavDirectionsArgs(
            transitionSettings = transitionSettings,
            startDestination = R.id.gameReservationScreen
        )
    }

    fun toGiftUnwrap(
        id: String,
        type: UnwrapType,
        transitionSettings: TransitionSettings
    ): ExtendedNavDirectionsArgs {
        return ExtendedNavDirectionsArgs(
            transitionSettings = transitionSettings,
            args = GiftUnwrapFragmentArgs(id, type).toBundle(),
            startDestination = R.id.giftUnwrapScreen
        )
    }

    /**
     * Unlike the other builders, transitionSettings is nullable here and is passed through as
     * given.
     */
    fun toGiftOverview(
        vouchersTab: Boolean,
        transitionSettings: TransitionSettings?
    ): ExtendedNavDirectionsArgs {
        // true opens on VOUCHERS and false on REWARDS; the chosen tab travels in the bundle as the
        // overview's start tab.
        val startTab = if (vouchersTab) GiftTab.VOUCHERS else GiftTab.REWARDS
        return ExtendedNavDirectionsArgs(
            transitionSettings = transitionSettings,
            args = GiftsOverviewFragmentArgs(startTab).toBundle()
        )
    }

    fun toRewardDetails(id: String): ExtendedNavDirectionsArgs {
        return ExtendedNavDirectionsArgs(
            args = RewardDetailsFragmentArgs(id).toBundle(),
            startDestination = R.id.rewardDetailsScreen
        )
    }

}
