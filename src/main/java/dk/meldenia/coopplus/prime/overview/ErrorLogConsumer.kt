/*
 * Logs a fixed error-level message through Timber for each throwable received.
 */
package dk.meldenia.coopplus.prime.overview

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object ErrorLogConsumer : Consumer<Throwable> {
  override fun accept(e: Throwable) {
    Timber.e("Error tracking with delay")
  }
}
