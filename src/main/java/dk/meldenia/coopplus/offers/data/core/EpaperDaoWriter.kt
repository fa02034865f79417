/*
 * Lets a DAO act as a two-list writer: each call passes the stored and incoming e-paper
 * publications straight to the DAO's replace.
 */
package dk.meldenia.coopplus.offers.data.core

import dk.meldenia.coopplus.core.database.dao.BaseDao
import dk.meldenia.coopplus.offers.data.model.EpaperPublication

class EpaperDaoWriter(private val dao: BaseDao<EpaperPublication>) : (List<EpaperPublication>, List<EpaperPublication>) -> Unit {
    override fun invoke(stored: List<EpaperPublication>, incoming: List<EpaperPublication>) = dao.replace(stored, incoming)
}
