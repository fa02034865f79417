/*
 * Logs errors from the assigned vouchers stream used for unwrapping when GiftsPrimaryFeature is
 * off.
 */
package dk.meldenia.coopplus.home.blobs.factory

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object VouchersAndTicketsLoadErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable, "Could not get vouchers and tickets for unwrapping")
    }
}
