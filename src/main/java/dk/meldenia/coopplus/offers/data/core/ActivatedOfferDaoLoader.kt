/*
 * Reads every stored activated offer from the DAO each time the loader is called as a no-argument
 * function.
 */
package dk.meldenia.coopplus.offers.data.core

import dk.meldenia.coopplus.core.database.dao.BaseDao
import dk.meldenia.coopplus.offers.data.model.ActivatedOffer

class ActivatedOfferDaoLoader(private val dao: BaseDao<ActivatedOffer>) : () -> List<ActivatedOffer> {
    override fun invoke(): List<ActivatedOffer> = dao.loadAll()
}
