/*
 * Reads every stored offer from the DAO each time the loader is called as a no-argument function.
 */
package dk.meldenia.coopplus.offers.data.core

import dk.meldenia.coopplus.core.database.dao.BaseDao
import dk.meldenia.coopplus.offers.data.model.Offer

class OfferDaoLoader(private val dao: BaseDao<Offer>) : () -> List<Offer> {
    override fun invoke(): List<Offer> = dao.loadAll()
}
