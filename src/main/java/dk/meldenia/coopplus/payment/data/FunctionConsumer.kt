package dk.meldenia.coopplus.payment.data

import io.reactivex.functions.Consumer

/**
 * ## FunctionConsumer
 *
 * Wraps a kotlin (S) -> R function as a [Consumer]; the function's result is discarded.
 *
 */
private class FunctionConsumer<S, R>(private val function: (S) -> R) : Consumer<S> {
    override fun accept(p0: S) {
        // Exceptions thrown by the wrapped function propagate unchanged to the caller.
        function(p0)
    }
}
