/*
 * Room data access object for Partner rows that adds, on top of BaseDao, one query removing every
 * row from the Partner table.
 */
package dk.meldenia.coopplus.partners.data

import androidx.room.Dao
import androidx.room.Query
import dk.meldenia.coopplus.core.database.dao.BaseDao

@Dao
abstract class PartnerDao : BaseDao<Partner>() {
    @Query("DELETE FROM Partner")
    abstract fun deleteAll()
}
