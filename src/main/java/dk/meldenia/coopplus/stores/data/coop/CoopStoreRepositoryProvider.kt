/*
 * Exposes a CoopStoreRepository as a StoresRepository by returning the same instance.
 */
package dk.meldenia.coopplus.stores.data.coop

import dk.meldenia.coopplus.stores.factory.StoresRepository

class CoopStoreRepositoryProvider {
  fun toStoreRepository(repository: CoopStoreRepository): StoresRepository = repository
}
