/*
 * Reads every stored local offer from the DAO each time the loader is called as a no-argument
 * function.
 */
package dk.meldenia.coopplus.offers.data.core

import dk.meldenia.coopplus.core.database.dao.BaseDao
import dk.meldenia.coopplus.offers.data.model.LocalOffer

class LocalOfferDaoLoader(private val dao: BaseDao<LocalOffer>) : () -> List<LocalOffer> {
    override fun invoke(): List<LocalOffer> = dao.loadAll()
}
