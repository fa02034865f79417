/*
 * Room DAO for AccountBalanceData rows. Its only own query wipes the table; loading and replacing
 * rows come from BaseDao and are used by AccountRepository.
 */
package dk.meldenia.coopplus.accounts.data

import androidx.room.Dao
import androidx.room.Query
import dk.meldenia.coopplus.core.database.dao.BaseDao

@Dao
abstract class AccountBalanceDao : BaseDao<AccountBalanceData>() {

    @Query("DELETE FROM AccountBalanceData")
    abstract fun deleteAll()
}
