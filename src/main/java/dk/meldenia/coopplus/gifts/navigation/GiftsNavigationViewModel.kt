/*
 * Turns gift screen requests into NavDirections pushed on a relay that observeDestinations exposes
 * to whoever drives navigation. Results for the previous screen go under the "game_result" key,
 * which observeGameResult reads back. openGift, navigateToGiftDetails and navigateToVoucher share
 * one rule: when clearTop is true they pop the back stack to giftsNavGraph before navigating. The
 * voucher routes also forward Navigator.Extras and SharedElementTransitionSettings, so shared
 * views can animate into the next screen.
 */
package dk.meldenia.coopplus.gifts.navigation

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import com.jakewharton.rxrelay2.PublishRelay
import dk.meldenia.coopplus.core.arch.createErrorBundle
import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.navigation.BaseNavigationHost
import dk.meldenia.coopplus.core.navigation.extendWith
import dk.meldenia.coopplus.core.navigation.transition.SharedElementTransitionSettings
import dk.meldenia.coopplus.gifts.R
import dk.meldenia.coopplus.gifts.GiftNavigation
import dk.meldenia.coopplus.gifts.unwrap.UnwrapType
import io.reactivex.Observable

class GiftsNavigationViewModel : BaseNavigationHost() {

    /**
     * A PublishRelay never errors or completes, and it drops any direction accepted while nothing
     * is subscribed.
     */
    private val navigationRelay = PublishRelay.create<NavDirections>()
    override fun observeDestinations(): Observable<NavDirections> = navigationRelay

    fun observeGameResult() = observePreviousResult("game_result")

    /**
     * With resultCode 1 and a non-null error, the error bundle is sent. With resultCode 1 and a
     * null error, or any other code, the code and campaignUrl (possibly null) are sent. The result
     * is stored before shouldPopBackStack runs.
     */
    fun finishWithResult(
        resultCode: Int,
        campaignUrl: String? = null,
        error: AppError? = null
    ) {
        sendResultToPreviousDestination(
            "game_result",
            // Result code 1 carries the error instead of the result values
            if (resultCode == 1 && error != null) {
                createErrorBundle(error)
            } else {
                bundleOf(
                    "key_args_result_code" to resultCode,
                    "campaign_url" to campaignUrl
                )
            }
        )
        shouldPopBackStack()
    }

    fun openUrl(url: String) {
        // The URL is handed to the web screen route unchanged.
        navigationRelay.accept(GiftNavigation.toGameWebScreen(url))
    }

    fun openTicket(ticketId: String) {
        // The info screen is always opened with its acknowledge button shown.
        navigationRelay.accept(GiftNavigation.toGiftInfoScreen(ticketId, showAckButton = true))
    }

    fun openGift(id: String, clearTop: Boolean) {
        // clearTop pops back to giftsNavGraph, as navigateToGiftDetails does.
        val navOptions = if (clearTop) {
            NavOptions.Builder()
                .setPopUpTo(R.id.giftsNavGraph, false)
                .build()
        } else {
            null
        }
        navigationRelay.accept(GiftNavigation.toGiftSelectorScreen(id).extendWith(options = navOptions))
    }

    fun navigateToGiftDetails(id: String, clearTop: Boolean = false) {
        // By default clearTop is false, so no NavOptions are set and the details screen is pushed
        // on top of the current stack.
        val navOptions = if (clearTop) {
            NavOptions.Builder()
                .setPopUpTo(R.id.giftsNavGraph, false)
                .build()
        } else {
            null
        }
        navigationRelay.accept(
            GiftNavigation.toRewardDetailsScreen(id)
                .extendWith(
                    options = navOptions
                )
        )
    }

    fun navigateToVoucher(voucherId: Long, clearTop: Boolean = false, extras: Navigator.Extras? = null) {
        val navOptions = if (clearTop) {
            NavOptions.Builder()
                .setPopUpTo(R.id.giftsNavGraph, false)
                .build()
        } else {
            null
        }
        // extras may carry shared element views; a null extras still gets the shared element
        // transition settings.
        navigationRelay.accept(
            GiftNavigation.toVoucherDetailsScreen(voucherId)
                .extendWith(
                    extras,
                    navOptions,
                    SharedElementTransitionSettings()
                )
        )
    }

    /**
     * Always opens the unwrap screen as a VOUCHER with the wiggle animation skipped and no pop
     * options.
     */
    fun navigateToVoucherUnwrap(id: String, extras: Navigator.Extras?) {
        navigationRelay.accept(
            GiftNavigation.toVoucherUnwrapScreen(
                id = id,
                type = UnwrapType.VOUCHER,
                skipWiggleAnimation = true
            ).extendWith(
                extras,
                transitionSettings = SharedElementTransitionSettings()
            )
        )
    }

}
