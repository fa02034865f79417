/*
 * Adapts a Kotlin lambda to an RxJava Consumer by forwarding each value.
 */
package dk.meldenia.coopplus.offers.details.activable

import io.reactivex.functions.Consumer

internal class FunctionConsumer(private val function: (Any?) -> Unit): Consumer<Any?> {
    override fun accept(value: Any?) = function(value)
}
