/*
 * Adapts a Kotlin lambda to the Supplier interface, running the lambda again on every get() call.
 */
package dk.meldenia.coopplus.partners.data

import dk.meldenia.coopplus.core.suppliers.Supplier

internal class FunctionSupplier<T>(private val supplier: () -> T) : Supplier<T> {
    override fun get(): T {
        return supplier()
    }
}
