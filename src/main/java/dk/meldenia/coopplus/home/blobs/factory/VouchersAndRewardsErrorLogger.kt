/*
 * Logs errors from the combined rewards and vouchers stream, as the error Consumer that plain
 * subscribe takes.
 */
package dk.meldenia.coopplus.home.blobs.factory

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object VouchersAndRewardsErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable, "Could not get vouchers and rewards")
    }
}
