/*
 * Wraps a Kotlin lambda as an RxJava Consumer, passing every accepted value to it.
 */
package dk.meldenia.coopplus.offers.data.core

import io.reactivex.functions.Consumer

private class InvokeConsumer<T : Any>(private val callback: (items: T) -> Unit) : Consumer<T> {
    override fun accept(value: T) = callback(value)
}
