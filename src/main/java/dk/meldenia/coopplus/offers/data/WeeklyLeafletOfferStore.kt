/*
 * Declares a BaseDao store for WeeklyLeafletOffer rows with removal of every row.
 */
package dk.meldenia.coopplus.offers.data

import dk.meldenia.coopplus.core.database.dao.BaseDao
import dk.meldenia.coopplus.offers.data.model.WeeklyLeafletOffer

abstract class WeeklyLeafletOfferStore : BaseDao<WeeklyLeafletOffer>() {
    abstract fun deleteAll()
}
