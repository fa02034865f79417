/*
 * Lets a DAO act as a two-list writer, passing the stored and incoming offers straight to its
 * replace.
 */
package dk.meldenia.coopplus.offers.data.core

import dk.meldenia.coopplus.core.database.dao.BaseDao
import dk.meldenia.coopplus.offers.data.model.Offer

class OfferDaoWriter(private val dao: BaseDao<Offer>) : (List<Offer>, List<Offer>) -> Unit {
    override fun invoke(stored: List<Offer>, incoming: List<Offer>) = dao.replace(stored, incoming)
}
