/*
 * Declares a BaseDao store for EpaperPublication rows with removal of every row.
 */
package dk.meldenia.coopplus.offers.data

import dk.meldenia.coopplus.core.database.dao.BaseDao
import dk.meldenia.coopplus.offers.data.model.EpaperPublication

abstract class EpaperPublicationStore : BaseDao<EpaperPublication>() {
    abstract fun deleteAll()
}
