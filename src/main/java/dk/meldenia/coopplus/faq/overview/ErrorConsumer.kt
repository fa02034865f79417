/*
 * Adapts a Kotlin lambda into an RxJava error Consumer, so a method reference can be passed as a
 * subscribe error callback.
 */
package dk.meldenia.coopplus.faq.overview

import io.reactivex.functions.Consumer

internal class ErrorConsumer(private val onError: (Throwable) -> Unit) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        onError(t)
    }
}
