/*
 * Turns bonus-related in-app actions and URIs into navigation directions. Each resolver first maps
 * its input to an AppLinkImpl and returns null when there is no mapping or the link kind is not
 * handled here. The gifts-front link starts two forced background syncs and then returns the bonus
 * overview without waiting for them. Shortcuts never resolve here.
 */
package dk.meldenia.coopplus.core.navigation.handlers

import android.net.Uri
import androidx.navigation.NavDirections
import dk.meldenia.coopplus.core.navigation.AppDirections
import dk.meldenia.coopplus.core.navigation.AppLinkImpl
import dk.meldenia.coopplus.core.navigation.dispatch.InAppAction
import dk.meldenia.coopplus.core.navigation.dispatch.LinkResolver
import dk.meldenia.coopplus.core.navigation.toAppLinkImpl
import dk.meldenia.coopplus.gifts.data.CampaignRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class BonusLinkHandler(
    private val directionsProvider: AppDirections,
    private val giftsManager: CampaignRepository,
) : LinkResolver {

    /**
     * Both syncs are started and this returns straight away, so navigation never waits for fresh
     * data. A failed sync is only logged and does not change the returned directions.
     */
    private fun openGiftsFront(): NavDirections {
        giftsManager.syncRewards(true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { Timber.e(it, "Rewards forced sync failed") })

        giftsManager.syncVoucherStatuses(true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { Timber.e(it, "Vouchers forced sync failed") })

        return directionsProvider.bonusOverview()
    }

    /**
     * In-app actions do not list HOME, so HOME falls through to null here, unlike in resolveUri.
     */
    override fun resolveInAppAction(inAppAction: InAppAction): NavDirections? {
        val impl = inAppAction.toAppLinkImpl()
        if (impl == null) return null
        return when (impl) {
            AppLinkImpl.GIFTS_FRONT -> openGiftsFront()
            AppLinkImpl.BONUS_OVERVIEW -> directionsProvider.bonusOverview()
            AppLinkImpl.NORTH -> directionsProvider.home(true)
            else -> null
        }
    }

    override fun resolveUri(uri: Uri): NavDirections? {
        val impl = uri.toAppLinkImpl()
        if (impl == null) return null
        return when (impl) {
            AppLinkImpl.GIFTS_FRONT -> openGiftsFront()
            // For URIs, HOME opens the bonus overview, not directionsProvider.home.
            AppLinkImpl.BONUS_OVERVIEW, AppLinkImpl.HOME -> directionsProvider.bonusOverview()
            AppLinkImpl.NORTH -> directionsProvider.home(true)
            else -> null
        }
    }

    /**
     * Always null, whatever the action string.
     */
    override fun resolveShortcut(action: String): NavDirections? {
        return null
    }
}
