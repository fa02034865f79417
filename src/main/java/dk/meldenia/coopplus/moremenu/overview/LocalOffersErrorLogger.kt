/*
 * Error handler for the local offers fetch; it logs a fixed message and ignores the throwable's
 * details.
 */
package dk.meldenia.coopplus.moremenu.overview

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object LocalOffersErrorLogger : Consumer<Throwable> {
  override fun accept(t: Throwable) {
    Timber.e("Couldn't fetch new local offers")
  }
}
