/*
 * Room data access object over five shopping list tables: commands, categories, items, favorite
 * items and search items. Reads return whole tables, or one row by a lookup with LIMIT 1, which
 * gives null when nothing matches. Every insert uses REPLACE, so a row whose primary key already
 * exists is overwritten. Each save method pairs a bulk upsert with a bulk delete inside one Room
 * transaction, so a caller can apply a computed diff as a unit. The protected clear queries are
 * reachable from outside only through clearAll.
 */
package dk.meldenia.coopplus.shoppinglist.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListCategory
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListCommand
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListFavoriteItem
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListItem
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListSearchItem
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListUnitType

@Dao
abstract class ShoppingListDao {

    private companion object {

        /**
         * The base SELECTs are constants so the lookup queries below can extend them with WHERE
         * and ORDER BY clauses through string templates.
         */
        private const val GET_COMMANDS_SQL = "SELECT * FROM ${ShoppingListCommand.TABLE_NAME}"

        private const val GET_CATEGORIES_SQL = "SELECT * FROM ${ShoppingListCategory.TABLE_NAME}"

        private const val GET_ITEMS_SQL = "SELECT * FROM ${ShoppingListItem.TABLE_NAME}"

        private const val GET_FAVORITE_ITEMS_SQL = "SELECT * FROM ${ShoppingListFavoriteItem.TABLE_NAME}"

        private const val GET_SEARCH_ITEMS_SQL = "SELECT * FROM ${ShoppingListSearchItem.TABLE_NAME}"

    }

    @Query(GET_COMMANDS_SQL)
    abstract fun getCommands(): List<ShoppingListCommand>
    @Query(GET_CATEGORIES_SQL)
    abstract fun getCategories(): List<ShoppingListCategory>
    @Query(GET_ITEMS_SQL)
    abstract fun getItems(): List<ShoppingListItem>
    @Query(GET_SEARCH_ITEMS_SQL)
    abstract fun getSearchItems(): List<ShoppingListSearchItem>

    /**
     * Sets isBought and modifiedDate on every item whose timestamp is at or before the given one;
     * with timestamp 1000, rows stamped 999 and 1000 change but a row stamped 1001 does not.
     */
    @Query("UPDATE ${ShoppingListItem.TABLE_NAME} SET isBought = :status, modifiedDate = :date WHERE timestamp <= :timestamp")
    abstract fun updateSharingInfo(status: Boolean, date: String?, timestamp: Long)

    /**
     * With REPLACE, a command whose primary key is already stored replaces the old row instead of
     * failing with a constraint error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun createOrUpdateCommand(command: ShoppingListCommand)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun createOrUpdateCategories(items: List<ShoppingListCategory>)

    /**
     * Both steps commit or roll back together; because the upsert runs first, a category present
     * in both lists ends up deleted.
     */
    @Transaction
    open fun saveCategories(itemsToCreateOrUpdate: List<ShoppingListCategory>, itemsToDelete: List<ShoppingListCategory>) {
        createOrUpdateCategories(itemsToCreateOrUpdate)
        deleteCategories(itemsToDelete)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun createOrUpdateCategory(item: ShoppingListCategory)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun createOrUpdateItems(items: List<ShoppingListItem>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun createOrUpdateItem(item: ShoppingListItem)

    /**
     * Same pattern as saveCategories: the upsert then the delete in one transaction, so an item in
     * both lists is removed.
     */
    @Transaction
    open fun saveItems(itemsToCreateOrUpdate: List<ShoppingListItem>, itemsToDelete: List<ShoppingListItem>) {
        createOrUpdateItems(itemsToCreateOrUpdate)
        deleteItems(itemsToDelete)
    }

    /**
     * Room returns null here when no row matches, which is why the return type is nullable.
     */
    @Query("${Companion.GET_ITEMS_SQL} WHERE id = :id LIMIT 1")
    abstract fun getItemById(id: String): ShoppingListItem?

    @Query("${Companion.GET_ITEMS_SQL} WHERE offer_id = :offerId LIMIT 1")
    abstract fun getItemByName(offerId: String): ShoppingListItem?

    @Query("${Companion.GET_ITEMS_SQL} WHERE name = :name AND isBought = :bought AND unitType = :type LIMIT 1")
    abstract fun findItem(name: String, bought: Boolean, type: ShoppingListUnitType): ShoppingListItem?

    @Query("${Companion.GET_ITEMS_SQL} WHERE name = :name AND isBought = :bought AND unitType IS NULL LIMIT 1")
    abstract fun findItemWithFlag(name: String, bought: Boolean): ShoppingListItem?

    @Query("${Companion.GET_ITEMS_SQL} WHERE offer_id = :offerId AND isBought = :bought LIMIT 1")
    abstract fun findItemByOfferId(offerId: String, bought: Boolean): ShoppingListItem?

    @Delete
    abstract fun deleteCommand(command: ShoppingListCommand)

    @Delete
    abstract fun deleteCommands(commands: List<ShoppingListCommand>)

    @Delete
    abstract fun deleteCategories(data: List<ShoppingListCategory>)

    @Delete
    abstract fun deleteItem(item: ShoppingListItem)

    @Delete
    abstract fun deleteItems(items: List<ShoppingListItem>)

    /**
     * Exact name match, unlike findSearchItems below, which uses LIKE, so the caller must put any
     * % or _ wildcards into the query string.
     */
    @Query("${Companion.GET_SEARCH_ITEMS_SQL} WHERE name = :name LIMIT 1")
    abstract fun getSearchItem(name: String): ShoppingListSearchItem?

    @Query("${Companion.GET_SEARCH_ITEMS_SQL} WHERE name LIKE :query")
    abstract fun findSearchItems(query: String): List<ShoppingListSearchItem>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun createOrUpdateSearchItems(data: List<ShoppingListSearchItem>)

    @Delete
    abstract fun deleteSearchItems(data: List<ShoppingListSearchItem>)

    /**
     * The search items are upserted and then deleted in one transaction, so a search item in both
     * lists is removed.
     */
    @Transaction
    open fun saveSearchItems(itemsToCreateOrUpdate: List<ShoppingListSearchItem>, itemsToDelete: List<ShoppingListSearchItem>) {
        createOrUpdateSearchItems(itemsToCreateOrUpdate)
        deleteSearchItems(itemsToDelete)
    }

    /**
     * Exact name match, first row or null; getFavoriteItems below returns the whole favorites
     * table sorted by name.
     */
    @Query("${Companion.GET_CATEGORIES_SQL} WHERE name = :name LIMIT 1")
    abstract fun getCategory(name: String): ShoppingListCategory?

    @Query("${Companion.GET_FAVORITE_ITEMS_SQL} ORDER BY name")
    abstract fun getFavoriteItems(): List<ShoppingListFavoriteItem>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun createOrUpdateFavoriteItems(data: List<ShoppingListFavoriteItem>)

    @Delete
    abstract fun deleteFavoriteItem(item: ShoppingListFavoriteItem)

    @Delete
    abstract fun deleteFavoriteItems(data: List<ShoppingListFavoriteItem>)

    /**
     * Favorite items follow the same order: the upsert runs first, so an entry in both lists is
     * deleted.
     */
    @Transaction
    open fun saveFavoriteItems(itemsToCreateOrUpdate: List<ShoppingListFavoriteItem>, itemsToDelete: List<ShoppingListFavoriteItem>) {
        createOrUpdateFavoriteItems(itemsToCreateOrUpdate)
        deleteFavoriteItems(itemsToDelete)
    }

    /**
     * Kept protected so tables are emptied only as a group through clearAll.
     */
    @Query("DELETE FROM ${ShoppingListCategory.TABLE_NAME}")
    protected abstract fun clearCategories()

    @Query("DELETE FROM ${ShoppingListItem.TABLE_NAME}")
    protected abstract fun clearItems()

    @Query("DELETE FROM ${ShoppingListFavoriteItem.TABLE_NAME}")
    protected abstract fun clearFavoriteItems()

    @Query("DELETE FROM ${ShoppingListSearchItem.TABLE_NAME}")
    protected abstract fun clearSearchItems()

    @Query("DELETE FROM ${ShoppingListCommand.TABLE_NAME}")
    protected abstract fun clearCommands()

    /**
     * Runs one DELETE per table, in the order shown, and empties all five shopping list tables.
     */
    open fun clearAll() {
        clearCategories()
        clearCommands()
        clearFavoriteItems()
        clearItems()
        clearSearchItems()
    }

}
