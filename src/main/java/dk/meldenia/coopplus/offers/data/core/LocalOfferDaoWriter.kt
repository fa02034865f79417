/*
 * Lets a DAO act as a two-list writer, passing the stored and incoming local offers straight to
 * its replace.
 */
package dk.meldenia.coopplus.offers.data.core

import dk.meldenia.coopplus.core.database.dao.BaseDao
import dk.meldenia.coopplus.offers.data.model.LocalOffer

class LocalOfferDaoWriter(private val dao: BaseDao<LocalOffer>) : (List<LocalOffer>, List<LocalOffer>) -> Unit {
    override fun invoke(stored: List<LocalOffer>, incoming: List<LocalOffer>) = dao.replace(stored, incoming)
}
