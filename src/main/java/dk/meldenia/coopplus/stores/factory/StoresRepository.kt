/*
 * Declares the lookups for stores and chains. Each returns an RxJava Single, which ChainRepository
 * maps over.
 */
package dk.meldenia.coopplus.stores.factory

import io.reactivex.Single

interface StoresRepository {

    fun getStores(): Single<List<Store>>

    fun getChains(): Single<List<Chain>>

    fun getStoreById(id: String): Single<Store>

    fun getStoresByIds(ids: List<String>): Single<List<Store>>

    fun getStoreByKardexId(kardexId: Long): Single<Store>

    fun getChain(id: String): Single<Chain>

    /**
     * Searches for stores around the coordinates within the given radius. The ids argument may be
     * left out and then defaults to an empty list.
     */
    fun getStores(coordinates: Coordinates, radius: Int, ids: List<String> = emptyList()): Single<List<Store>>
}
