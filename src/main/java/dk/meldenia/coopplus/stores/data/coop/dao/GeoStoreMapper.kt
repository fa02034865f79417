/*
 * Converts between Store and GeoStoreEntity, one at a time or over whole lists.
 */
package dk.meldenia.coopplus.stores.data.coop.dao

import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.stores.factory.Coordinates
import dk.meldenia.coopplus.stores.factory.Location
import dk.meldenia.coopplus.stores.factory.Store
import dk.meldenia.coopplus.stores.factory.toChain

fun List<Store>.toGeoStoreEntities() = map { it.toGeoStoreEntity() }
/**
 * Missing coordinates are stored as 0.0, 0.0 and read back as that point, not as an absent
 * location.
 */
fun Store.toGeoStoreEntity() = GeoStoreEntity(
        kardexId,
        name,
        lat = location.coordinates?.latitude ?: 0.0,
        lng = location.coordinates?.longitude ?: 0.0
)

/**
 * Restores only what the entity keeps: storeId also fills the first argument as text, a null title
 * becomes empty and the chain is always RetailGroup.UNKNOWN.
 */
fun GeoStoreEntity.toStore(): Store = Store(
    storeId.toString(),
    storeId,
    title ?: "",
    Location(coordinates = Coordinates(lng, lat)),
    chain = RetailGroup.UNKNOWN.toChain()
)

fun List<GeoStoreEntity>.toStores(): List<Store> = map { it.toStore() }
