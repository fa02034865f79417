/*
 * Adapts a Kotlin lambda to Supplier by calling it on each get().
 */
package dk.meldenia.coopplus.prime.data

import dk.meldenia.coopplus.core.suppliers.Supplier

internal class FunctionSupplier<T>(private val function: () -> T) : Supplier<T> {
    override fun get() = function()
}
