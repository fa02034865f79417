/*
 * Logs errors from the vouchers-only count stream, which is used when GiftsPrimaryFeature is off.
 */
package dk.meldenia.coopplus.home.blobs.factory

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object VouchersAndRewardsLoadErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable, "Could not get vouchers and rewards")
    }
}
