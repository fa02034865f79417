/*
 * Wraps a Kotlin function as an RxJava Consumer and discards whatever the function returns.
 */
package dk.meldenia.coopplus.profile.legacy.overview

import io.reactivex.functions.Consumer

internal class FunctionConsumer(
    private val function: (Any?) -> Any
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        function(t)
    }
}
