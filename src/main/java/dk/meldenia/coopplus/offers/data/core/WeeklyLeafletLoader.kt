/*
 * Each invocation reads all stored weekly leaflet offers from the DAO, exposed as a no-argument
 * function.
 */
package dk.meldenia.coopplus.offers.data.core

import dk.meldenia.coopplus.core.database.dao.BaseDao
import dk.meldenia.coopplus.offers.data.model.WeeklyLeafletOffer

class WeeklyLeafletLoader(private val dao: BaseDao<WeeklyLeafletOffer>) : () -> List<WeeklyLeafletOffer> {
    override operator fun invoke(): List<WeeklyLeafletOffer> = dao.loadAll()
}
