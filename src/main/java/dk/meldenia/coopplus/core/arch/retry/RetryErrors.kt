/*
 * Turns an Rx failure into a prompt that asks the user whether the operation should retry. Each
 * helper returns a Flowable that emits to mean retry and errors to stop, which is the contract
 * Flowable.retryWhen expects; userConfirmsRetryOfErrorsMatching builds the whole retryWhen
 * Function. The two top-level functions ask DialogPresenter and pass the original error through
 * when no activity is attached. The extension asks the view model's content instead, and
 * RetryErrors forwards to the top-level functions for static callers.
 */
package dk.meldenia.coopplus.core.arch.retry

import dk.meldenia.coopplus.core.arch.commands.DialogCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.error.ButtonLabels
import dk.meldenia.coopplus.core.error.exception.RetryRejectedException
import dk.meldenia.coopplus.core.error.toAppError
import io.reactivex.Flowable

/**
 * With no activity, t goes to Flowable.error without showing any dialog.
 */
fun confirmRetry(dialogManager: DialogPresenter, t: Throwable, errorExtractor: (Throwable) -> AppError) : Flowable<Any> {
    // The activity is checked before anything else, so errorExtractor runs and a dialog opens only
    // when there is somewhere to show it.
    return if (dialogManager.hasActivity()) {
        val error = errorExtractor(t)
        // Only a retry button is offered, so this path has no rejection branch.
        dialogManager.showMessage(error.title, error.body, ButtonLabels.retryLabel)
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnComplete { timber.log.Timber.i("User has confirmed retry of operation: %s", t.toString()) }
                .andThen(Flowable.just(true as Any))
    } else {
        // Returning t unchanged makes a retryWhen loop end with the original failure rather than
        // with a rejection.
        Flowable.error(t)
    }
}

fun confirmRetryWithButtons(dialogManager: DialogPresenter, t: Throwable, retryLabel: String?, cancelLabel: String?, errorExtractor: (Throwable) -> AppError) : Flowable<Any> {
    // The same activity guard as in confirmRetry applies, so errorExtractor is skipped when there
    // is no activity.
    return if (dialogManager.hasActivity()) {
        val error = errorExtractor(t)
        // Null labels fall back to the ButtonLabels defaults.
        dialogManager.showConfirmBooleanDialog(error.title, error.body, retryLabel ?: ButtonLabels.retryLabel, cancelLabel ?: ButtonLabels.cancelLabel)
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .flatMapPublisher { userConfirmedRetry ->
                    if (userConfirmedRetry) {
                        timber.log.Timber.i("User has confirmed retry of operation: %s", t.toString())
                        // A single emission stands for the retry, and subscribers receive the
                        // Boolean typed as Any.
                        Flowable.just(true)
                    } else {
                        timber.log.Timber.i("User has rejected retry of operation: %s", t.toString())
                        // Wrapping t lets callers tell a user rejection apart from the original
                        // failure.
                        Flowable.error<Any>(RetryRejectedException(t))
                    }
                }
    } else {
        Flowable.error(t)
    }
}

/**
 * Asks the user only when content is non-null and predicate matches the error; otherwise Flowable.error(error)
 * is returned without a dialog.
 */
fun io.brivafen.mvvm.BaseViewModel<out DialogCommands>.userConfirmsRetryOfErrorsMatching(predicate: (Throwable) -> Boolean)  = io.reactivex.functions.Function<Flowable<Throwable>, org.reactivestreams.Publisher<Any>> {
    // flatMap gives each upstream error its own prompt and merges the results, so the prompts for
    // separate errors are not serialised.
    errors: Flowable<Throwable> -> errors
        .flatMap { error ->
            this.content?.takeIf { predicate(error) }?.let {
                // Title and body come from toAppError here, whereas the top-level helpers take an
                // errorExtractor.
                error.toAppError().let { appError ->
                    it.showRetryDialog(appError.title, appError.body, ButtonLabels.retryLabel, ButtonLabels.cancelLabel)
                    } .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .flatMapPublisher { userConfirmedRetry ->
                            if (userConfirmedRetry) {
                                timber.log.Timber.i("User has confirmed retry of: %s", error.toString())
                                Flowable.just(true)
                            } else {
                                timber.log.Timber.i("User has rejected retry of: %s", error.toString())
                                // The rejection wraps the error, so the retry chain terminates
                                // with RetryRejectedException instead of the error itself.
                                Flowable.error(RetryRejectedException(error))
                            }
                        }
                    } ?: Flowable.error(error)
            }
        }

/**
 * The functions above as members, the form some callers use.
 */
object RetryErrors {

    @JvmStatic
    fun confirmRetry(dialogManager: DialogPresenter, t: Throwable, errorExtractor: (Throwable) -> AppError): Flowable<Any> =
        dk.meldenia.coopplus.core.arch.retry.confirmRetry(dialogManager, t, errorExtractor)

    @JvmStatic
    fun confirmRetryWithButtons(dialogManager: DialogPresenter, t: Throwable, retryLabel: String?, cancelLabel: String?, errorExtractor: (Throwable) -> AppError): Flowable<Any> =
        dk.meldenia.coopplus.core.arch.retry.confirmRetryWithButtons(dialogManager, t, retryLabel, cancelLabel, errorExtractor)
}
