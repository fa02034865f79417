/*
 * Logs failed voucher status syncs; used as the onError handler of subscribeBy.
 */
package dk.meldenia.coopplus.home.blobs.factory

import timber.log.Timber

internal object VoucherSyncErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable, "Could not sync vouchers")
    }
}
