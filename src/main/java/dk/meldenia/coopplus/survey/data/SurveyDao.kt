/*
 * Room DAO for SurveyModel rows; adds one bulk delete to the inherited operations.
 */
package dk.meldenia.coopplus.survey.data

import androidx.room.Dao
import androidx.room.Query
import dk.meldenia.coopplus.core.database.dao.BaseDao

@Dao
abstract class SurveyDao : BaseDao<SurveyModel>() {

  @Query("DELETE FROM SurveyModel")
  abstract fun deleteAll()
}
