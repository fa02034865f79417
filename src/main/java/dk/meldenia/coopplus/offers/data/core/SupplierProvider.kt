/*
 * Adapts a Kotlin lambda to Supplier; every get call runs the lambda again.
 */
package dk.meldenia.coopplus.offers.data.core

import dk.meldenia.coopplus.core.suppliers.Supplier

private class SupplierProvider<T : Any>(private val supplier: () -> T) : Supplier<T> {
    override fun get(): T = supplier()
}
