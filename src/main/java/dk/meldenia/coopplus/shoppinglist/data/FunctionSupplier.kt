/*
 * Wraps a lambda so each get() call invokes it and returns its result.
 */
package dk.meldenia.coopplus.shoppinglist.data

import dk.meldenia.coopplus.core.suppliers.Supplier

private class FunctionSupplier(provider: () -> Any?) : Supplier<Any?> {

    private val provider = provider

    override fun get(): Any? = provider.invoke()

}
