/*
 * Adapts a Kotlin function to RxJava's Consumer, passing each accepted value straight to it.
 */
package dk.meldenia.coopplus.paymentflow

import io.reactivex.functions.Consumer

internal class InvokeConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        function.invoke(t)
    }
}
