/*
 * Exposes the DAO's replace call as a two-list Kotlin function, so it can be passed wherever a
 * (List, List) -> Unit is expected.
 */
package dk.meldenia.coopplus.offers.data.core

import dk.meldenia.coopplus.core.database.dao.BaseDao
import dk.meldenia.coopplus.offers.data.model.WeeklyLeafletOffer

class LeafletReplaceReference(private val receiver: BaseDao<WeeklyLeafletOffer>) : Function2<List<WeeklyLeafletOffer>, List<WeeklyLeafletOffer>, Unit> {
    /**
     * p1 and p2 reach replace in the same order; their roles are set by BaseDao.
     */
    override operator fun invoke(p1: List<WeeklyLeafletOffer>, p2: List<WeeklyLeafletOffer>) = receiver.replace(p1, p2)
}
