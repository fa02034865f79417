/*
 * Reads every stored e-paper publication from the DAO each time the loader is called as a
 * no-argument function.
 */
package dk.meldenia.coopplus.offers.data.core

import dk.meldenia.coopplus.core.database.dao.BaseDao
import dk.meldenia.coopplus.offers.data.model.EpaperPublication

class EpaperDaoLoader(private val dao: BaseDao<EpaperPublication>) : () -> List<EpaperPublication> {
    override fun invoke(): List<EpaperPublication> = dao.loadAll()
}
