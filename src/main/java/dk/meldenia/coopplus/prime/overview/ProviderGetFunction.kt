/*
 * Wraps a javax.inject Provider as a Kotlin function that calls get() on each invocation.
 */
package dk.meldenia.coopplus.prime.overview

import javax.inject.Provider

internal class ProviderGetFunction(private val provider: Provider<PrimeAccountViewModel>) :
    () -> PrimeAccountViewModel {
  override fun invoke() = provider.get()
}
