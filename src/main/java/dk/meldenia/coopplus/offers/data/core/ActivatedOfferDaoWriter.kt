/*
 * Lets a DAO act as a two-list writer: each call passes the stored and incoming activated offers
 * straight to the DAO's replace.
 */
package dk.meldenia.coopplus.offers.data.core

import dk.meldenia.coopplus.core.database.dao.BaseDao
import dk.meldenia.coopplus.offers.data.model.ActivatedOffer

class ActivatedOfferDaoWriter(private val dao: BaseDao<ActivatedOffer>) : (List<ActivatedOffer>, List<ActivatedOffer>) -> Unit {
    override fun invoke(stored: List<ActivatedOffer>, incoming: List<ActivatedOffer>) = dao.replace(stored, incoming)
}
