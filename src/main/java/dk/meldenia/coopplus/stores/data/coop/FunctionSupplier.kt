package dk.meldenia.coopplus.stores.data.coop

import dk.meldenia.coopplus.core.suppliers.Supplier

/**
 * Provide an object from a function without exposing any details
 * about how the object is constructed.
 */
internal class FunctionSupplier<T>(private val function: () -> T): Supplier<T> {
  /**
   * The function runs again on every get(); the result is never memoized.
   */
  override fun get(): T = function()
}
