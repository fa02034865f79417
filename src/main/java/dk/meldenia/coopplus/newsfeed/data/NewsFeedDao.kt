/*
 * Room DAO for newsfeed items; it inherits the shared BaseDao operations and adds a query that
 * empties the newsfeed_items table.
 */
package dk.meldenia.coopplus.newsfeed.data

import androidx.room.Dao
import androidx.room.Query
import dk.meldenia.coopplus.core.database.dao.BaseDao

@Dao
abstract class NewsFeedDao : BaseDao<NewsFeedItem>() {

    @Suppress("UnnecessaryAbstractClass")
    @Query("DELETE FROM newsfeed_items")
    abstract fun deleteAll(): Unit
}
