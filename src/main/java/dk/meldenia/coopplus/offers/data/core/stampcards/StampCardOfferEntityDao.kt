/*
 * Persists stamp card offer entities, implementing the list save and delete by calling the
 * single-entity versions once per element in list order; an empty list does nothing.
 */
package dk.meldenia.coopplus.offers.data.core.stampcards

import dk.meldenia.coopplus.core.database.dao.BaseDao
import dk.meldenia.coopplus.offers.data.model.StampCardOfferEntity

abstract class StampCardOfferEntityDao : BaseDao<StampCardOfferEntity>() {

    override fun saveAll(data: List<StampCardOfferEntity>) {
        data.forEach(::save)
    }

    override fun delete(data: List<StampCardOfferEntity>) {
        data.forEach(::delete)
    }

    abstract override fun delete(entity: StampCardOfferEntity)

    abstract override fun save(entity: StampCardOfferEntity)

    /**
     * Not used by the list methods above; it is a separate bulk operation.
     */
    abstract fun deleteAll()
}
