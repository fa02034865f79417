/*
 * Logs errors from the combined campaigns and assigned vouchers stream that feeds the unwrap
 * prompt.
 */
package dk.meldenia.coopplus.home.blobs.factory

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object VouchersAndTicketsErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable, "Could not get vouchers and tickets for unwrapping")
    }
}
