package dk.meldenia.coopplus.stores.factory

import io.reactivex.y

interface StoresRepository {

    fun getStores(): y<List<Store>>

    fun getChains(): y<List<Chain>>

    fun getStoreById(id: String): y<Store?>

    fun getStoresByIds(ids: List<String>): y<List<Store>>

    fun getStoreByKardexId(kardexId: Long): y<Store?>

    fun getChain(id: String): y<Chain?>

    /**
     * ids defaults to an empty list; radius and ids narrow the search around coordinates.
     */
    fun getStores(coordinates: Coordinates, radius: Int, ids: List<String> = emptyList()): y<List<Store>>
}
