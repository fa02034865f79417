/*
 * Database entity for one store's map marker, keyed by storeId through the overridden id.
 */
package dk.meldenia.coopplus.stores.data.coop.dao

import dk.meldenia.coopplus.core.database.entity.Entity

class GeoStoreEntity(
        val storeId: Long,
        val title: String?,
        val lat: Double,
        val lng: Double
) : Entity<Long> {
    override val id: Long
        get() = storeId
}
