package dk.meldenia.coopplus.scanpay.selfscan

import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.retry.confirmRetryWithButtons
import dk.meldenia.coopplus.core.error.isNetworkError
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

/**
 * A Function to be used with retryWhen. On network errors the user is asked through a dialog
 * whether to retry; other errors are passed on.
 */
class NearbyStoresRetryFunction(private val dialogManager: DialogPresenter,
                              private val title: String?,
                              private val message: String?,
                              private val onRetry: (Throwable) -> AppError) : Function<Flowable<Throwable>, Publisher<Any>> {
    override fun apply(errors: Flowable<Throwable>): Publisher<Any> {
        return errors.flatMap {
            // Network errors during the nearby-store fetch lead to the confirmRetryWithButtons
            // dialog. Any other error becomes a Flowable error, so retryWhen stops retrying and
            // forwards it.
            if (it.isNetworkError()) {
                confirmRetryWithButtons(dialogManager, it, title, message, onRetry)
            } else Flowable.error<Any>(it)
        }
    }
}
