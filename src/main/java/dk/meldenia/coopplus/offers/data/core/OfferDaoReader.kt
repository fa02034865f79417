/*
 * Reads every stored offer from the DAO each time the reader is called as a no-argument function.
 */
package dk.meldenia.coopplus.offers.data.core

import dk.meldenia.coopplus.core.database.dao.BaseDao
import dk.meldenia.coopplus.offers.data.model.Offer

class OfferDaoReader(private val dao: BaseDao<Offer>) : () -> List<Offer> {
    override fun invoke(): List<Offer> = dao.loadAll()
}
