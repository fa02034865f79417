/*
 * Stored RemoteLogEvent records, read or cleared as a whole.
 */
package dk.meldenia.coopplus.core.logging.data

import dk.meldenia.coopplus.core.database.dao.BaseDao

abstract class RemoteLogDao : BaseDao<RemoteLogEvent>() {

    abstract override fun loadAll(): List<RemoteLogEvent>

    abstract fun deleteAll()
}
