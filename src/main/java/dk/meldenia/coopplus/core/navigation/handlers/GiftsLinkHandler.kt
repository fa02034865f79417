/*
 * Opens the gift overview for GIFTS_OVERVIEW and VOUCHERS_LIST links from in-app actions or URIs.
 * Both link kinds share openGiftsScreen, which starts forced reward and voucher-status syncs and
 * then returns directions without waiting for them. Unmapped or other links give null, and
 * shortcuts never resolve.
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

class GiftsLinkHandler(
    private val directionsProvider: AppDirections,
    private val giftsManager: CampaignRepository,
) : LinkResolver {

    /**
     * showVouchers only reaches giftOverview. Both links run the same two syncs. Each sync works
     * on an io thread, reports errors on the main thread, and only logs failures, so the returned
     * directions are the same whether or not a sync succeeds.
     */
    private fun openGiftsScreen(showVouchers: Boolean): NavDirections {
        giftsManager.syncRewards(true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { Timber.e(it, "Rewards forced sync failed:") })

        giftsManager.syncVoucherStatuses(true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { Timber.e(it, "Vouchers forced sync failed:") })

        return directionsProvider.giftOverview(showVouchers)
    }

    override fun resolveInAppAction(inAppAction: InAppAction): NavDirections? {
        val impl = inAppAction.toAppLinkImpl()
        if (impl == null) return null
        return when (impl) {
            // The two in-app links differ only by the flag: the overview passes false and the
            // vouchers list passes true.
            AppLinkImpl.GIFTS_OVERVIEW -> openGiftsScreen(false)
            AppLinkImpl.VOUCHERS_LIST -> openGiftsScreen(true)
            else -> null
        }
    }

    override fun resolveUri(uri: Uri): NavDirections? {
        val impl = uri.toAppLinkImpl()
        if (impl == null) return null
        return when (impl) {
            // As from in-app actions, the overview link passes false and the vouchers link passes
            // true.
            AppLinkImpl.GIFTS_OVERVIEW -> openGiftsScreen(false)
            AppLinkImpl.VOUCHERS_LIST -> openGiftsScreen(true)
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
