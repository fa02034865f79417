/*
 * Abstract data-access type for ChainEntity records, extending BaseDao with an abstract deleteAll.
 */
package dk.meldenia.coopplus.stores.data.dao

import dk.meldenia.coopplus.core.database.dao.BaseDao

abstract class ChainDao : BaseDao<ChainEntity>() {

    abstract fun deleteAll()
}
