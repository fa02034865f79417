/*
 * Adapts a Kotlin lambda with one argument into an RxJava Consumer that passes each accepted value
 * through.
 */
package dk.meldenia.coopplus.auth.login

import io.reactivex.functions.Consumer

internal class InvokeConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        function(t)
    }
}
