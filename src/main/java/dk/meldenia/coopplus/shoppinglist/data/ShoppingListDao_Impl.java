/*
 * Stores shopping-list items, pending commands, favourites, categories and search suggestions in
 * SQLite through Room, and turns rows back into model objects. Single-object and list writes each
 * go through a per-table insertion adapter (INSERT OR REPLACE) or deletion adapter (matches one
 * key column), and every call runs in its own transaction. Bulk clears and the bought-flag update
 * reuse shared compiled statements, which are acquired before and released after each use. Reads
 * bind their arguments to pooled queries, look up column indices by name, and convert each row
 * field by field. The three converter fields serve both writes and reads, so any text stored for
 * unit, offer or command types must parse back through the same converter. The save and clearAll
 * overrides run the base class's logic inside one outer transaction.
 */
package dk.meldenia.coopplus.shoppinglist.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListCategory;
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListCommand;
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListCommandType;
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListFavoriteItem;
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListItem;
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListItemOfferMetadata;
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListOfferType;
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListSearchItem;
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListUnitType;

import java.util.ArrayList;
import java.util.List;

/**
 * Room database implementation of {@link ShoppingListDao}.
 * The embedded offer of an item or command is read as null when all its columns are null.
 */
public final class ShoppingListDao_Impl extends ShoppingListDao {
  /**
   * The single database handle that every adapter, shared statement and query in this class uses.
   * It also owns the transactions opened around each write and around getItems.
   */
  private final RoomDatabase database;

  /**
   * Writes a whole item across seventeen columns. The constructor defines the column order, and
   * its bind method must follow that order exactly.
   */
  private final EntityInsertionAdapter<ShoppingListItem> itemInsertionAdapter;

  /**
   * Writes a whole command across twenty-one columns, seven of which hold the embedded offer.
   */
  private final EntityInsertionAdapter<ShoppingListCommand> commandInsertionAdapter;

  private final EntityInsertionAdapter<ShoppingListFavoriteItem> favoriteItemInsertionAdapter;

  private final EntityInsertionAdapter<ShoppingListCategory> categoryInsertionAdapter;

  private final EntityInsertionAdapter<ShoppingListSearchItem> searchItemInsertionAdapter;

  /**
   * Each deletion adapter binds only the one column its DELETE matches on. Callers therefore need
   * only that field set on the object they pass; every other field is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<ShoppingListCommand> commandDeletionAdapter;

  private final EntityDeletionOrUpdateAdapter<ShoppingListItem> itemDeletionAdapter;

  private final EntityDeletionOrUpdateAdapter<ShoppingListFavoriteItem> favoriteItemDeletionAdapter;

  /**
   * Categories are the one table whose deletion matches on name rather than on an id column.
   */
  private final EntityDeletionOrUpdateAdapter<ShoppingListCategory> categoryDeletionAdapter;

  private final EntityDeletionOrUpdateAdapter<ShoppingListSearchItem> searchItemDeletionAdapter;

  /**
   * Command types are written with toName and read with fromString. The other two converters use
   * toPrimitive and toEnum instead, so a change to one side of this pair must be mirrored on the
   * other.
   */
  private final ShoppingListCommandType.CommandTypeAdapter commandTypeConverter = new ShoppingListCommandType.CommandTypeAdapter();

  /**
   * Used for items, commands, favourites and search items in both directions, and by findItem to
   * bind its unit filter. The text findItem binds is therefore the same text stored in the column,
   * which is what lets its equality match succeed.
   */
  private final ShoppingListUnitType.UnitTypeAdapter unitTypeConverter = new ShoppingListUnitType.UnitTypeAdapter();

  /**
   * Converts the offer type of the embedded offer on both items and commands, for writes and for
   * reads.
   */
  private final ShoppingListOfferType.OfferTypeAdapter offerTypeConverter = new ShoppingListOfferType.OfferTypeAdapter();

  /**
   * Used by updateSharingInfo. Its three placeholders are bound on every call before the statement
   * runs.
   */
  private final SharedSQLiteStatement updateIsBoughtStatement;

  /**
   * This and the four statements below each delete every row of one table, with no WHERE clause.
   * Each is compiled once and reused across calls through acquire and release.
   */
  private final SharedSQLiteStatement deleteAllCommandsStatement;

  private final SharedSQLiteStatement deleteAllFavoriteItemsStatement;

  private final SharedSQLiteStatement deleteAllCategoriesStatement;

  private final SharedSQLiteStatement deleteAllSearchItemsStatement;

  private final SharedSQLiteStatement deleteAllItemsStatement;

  /**
   * Only builds adapters and statements around the given database and runs no SQL. Each
   * createQuery supplies its SQL when the adapter or statement later needs a compiled statement.
   */
  public ShoppingListDao_Impl(final RoomDatabase database) {
    this.database = database;
    this.itemInsertionAdapter = new EntityInsertionAdapter<ShoppingListItem>(database) {
      @java.lang.Override
      public String createQuery() {
        // INSERT OR REPLACE means that writing an item whose key already exists deletes the old
        // row and inserts the new one. Every column is overwritten, including those the new object
        // leaves null. Placeholder n is bound to the nth column in this list, so adding a column
        // means updating both lists and every index in bind.
        return "INSERT OR REPLACE INTO `ShoppingListItem` (`id`,`itemId`,`modifiedDate`,`offerDate`,`name`,`quantity`,`isBought`,`timestamp`,`unitType`,`category`,`offer_id`,`offer_type`,`offer_chainName`,`offer_publishDate`,`offer_expireDate`,`offer_catId`,`offer_catPage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @java.lang.Override
      public void bind(final SupportSQLiteStatement stmt, final ShoppingListItem value) {
        // A null id is written as SQL NULL. Each nullable field below follows the same branch:
        // NULL if absent, otherwise the typed value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // itemId is written as a primitive long with no null branch, and reads take it back with
        // getLong.
        stmt.bindLong(2, value.getItemId());
        if (value.getModifiedDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getModifiedDate());
        }
        if (value.getOfferDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOfferDate());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        // The quantity is widened to double for storage and narrowed back with getFloat on read.
        // Float to double to float gives back the same value, so 1.5f is stored as 1.5 and read as
        // 1.5f.
        if (value.getQuantity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getQuantity());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0. Reads treat any nonzero value as true, so a row holding 2
        // also reads as bought.
        _tmp = value.isBought() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getTimestamp());
        // The unit type is stored as the converter's text. If the converter returns null, the
        // column becomes NULL, which is exactly what findItemWithFlag selects with unitType IS
        // NULL.
        final String _tmp_1;
        _tmp_1 = unitTypeConverter.toPrimitive(value.getUnitType());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        if (value.getCategory() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCategory());
        }
        // The embedded offer is flattened into the seven offer_ columns at positions 11 to 17, in
        // the same order the read methods check them.
        final ShoppingListItemOfferMetadata _tmpOffer = value.getOffer();
        if (_tmpOffer != null) {
          if (_tmpOffer.getId() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpOffer.getId());
          }
          final String _tmp_2;
          _tmp_2 = offerTypeConverter.toPrimitive(_tmpOffer.getType());
          if (_tmp_2 == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmp_2);
          }
          if (_tmpOffer.getChainName() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpOffer.getChainName());
          }
          if (_tmpOffer.getPublishDate() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpOffer.getPublishDate());
          }
          if (_tmpOffer.getExpireDate() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpOffer.getExpireDate());
          }
          if (_tmpOffer.getCatId() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpOffer.getCatId());
          }
          if (_tmpOffer.getCatPage() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindLong(17, _tmpOffer.getCatPage());
          }
        } else {
          // With no offer, all seven offer placeholders are set to NULL. Reads treat that all-null
          // group as no offer, so an offer object whose seven fields are all null also comes back
          // as null, not as an empty offer.
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
        }
      }
    };
    // Fourteen command columns come first, then the seven offer columns at positions 15 to 21,
    // mirroring the item layout.
    this.commandInsertionAdapter = new EntityInsertionAdapter<ShoppingListCommand>(database) {
      @java.lang.Override
      public String createQuery() {
        // REPLACE also applies to commands: writing a command whose key matches an existing row
        // overwrites that whole row.
        return "INSERT OR REPLACE INTO `ShoppingListCommand` (`id`,`lir`,`type`,`commandTs`,`itemId`,`itemName`,`categoryId`,`categoryName`,`quantity`,`unitType`,`beaconId`,`permissionType`,`reverse`,`timestamp`,`offer_id`,`offer_type`,`offer_chainName`,`offer_publishDate`,`offer_expireDate`,`offer_catId`,`offer_catPage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @java.lang.Override
      public void bind(final SupportSQLiteStatement stmt, final ShoppingListCommand value) {
        // The command id is a nullable Long. A null id is written as SQL NULL rather than as 0.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getLir() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLir());
        }
        final String _tmp;
        // The command type is stored as the text from toName, and getCommands reads it back with
        // fromString. A null result is written as NULL.
        _tmp = commandTypeConverter.toName(value.getType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // commandTs is a primitive long and is always written. getCommands sorts on this column.
        stmt.bindLong(4, value.getCommandTs());
        if (value.getItemId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getItemId());
        }
        if (value.getItemName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getItemName());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getCategoryId());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCategoryName());
        }
        if (value.getQuantity() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getQuantity());
        }
        final String _tmp_1;
        _tmp_1 = unitTypeConverter.toPrimitive(value.getUnitType());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        if (value.getBeaconId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBeaconId());
        }
        if (value.getPermissionType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPermissionType());
        }
        // reverse has three states: null is stored as NULL, true as 1 and false as 0. getCommands
        // applies the reverse mapping, so a null value survives a round trip.
        final Integer _tmp_2;
        if (value.getReverse() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getReverse() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getTimestamp());
        }
        // The offer is flattened the same way as for items, but at positions 15 to 21, because the
        // command has more columns before it.
        final ShoppingListItemOfferMetadata _tmpOffer = value.getOffer();
        if (_tmpOffer != null) {
          if (_tmpOffer.getId() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpOffer.getId());
          }
          final String _tmp_3;
          _tmp_3 = offerTypeConverter.toPrimitive(_tmpOffer.getType());
          if (_tmp_3 == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmp_3);
          }
          if (_tmpOffer.getChainName() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpOffer.getChainName());
          }
          if (_tmpOffer.getPublishDate() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpOffer.getPublishDate());
          }
          if (_tmpOffer.getExpireDate() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpOffer.getExpireDate());
          }
          if (_tmpOffer.getCatId() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpOffer.getCatId());
          }
          if (_tmpOffer.getCatPage() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindLong(21, _tmpOffer.getCatPage());
          }
        } else {
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
      }
    };
    // Favourites have four columns. The id is bound with bindLong and no null branch, unlike the
    // nullable text fields after it.
    this.favoriteItemInsertionAdapter = new EntityInsertionAdapter<ShoppingListFavoriteItem>(database) {
      @java.lang.Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ShoppingListFavoriteItem` (`id`,`name`,`unitType`,`category`) VALUES (?,?,?,?)";
      }

      @java.lang.Override
      public void bind(final SupportSQLiteStatement stmt, final ShoppingListFavoriteItem value) {
        // id is the column the favourite deletion adapter matches on, so it decides which row a
        // later delete removes.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final String _tmp;
        _tmp = unitTypeConverter.toPrimitive(value.getUnitType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getCategory() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategory());
        }
      }
    };
    // Categories bind name with a null branch, categoryId and sort with no null check, and type as
    // a nullable number.
    this.categoryInsertionAdapter = new EntityInsertionAdapter<ShoppingListCategory>(database) {
      @java.lang.Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ShoppingListCategory` (`name`,`categoryId`,`color`,`type`,`sort`) VALUES (?,?,?,?,?)";
      }

      @java.lang.Override
      public void bind(final SupportSQLiteStatement stmt, final ShoppingListCategory value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        // categoryId and sort are always written as numbers. Only name, color and type can be
        // stored as NULL.
        stmt.bindLong(2, value.getCategoryId());
        if (value.getColor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getColor());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getType());
        }
        stmt.bindLong(5, value.getSort());
      }
    };
    // Search items have the same four-column shape as favourites, but go to their own table with
    // their own key space.
    this.searchItemInsertionAdapter = new EntityInsertionAdapter<ShoppingListSearchItem>(database) {
      @java.lang.Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ShoppingListSearchItem` (`id`,`name`,`unitType`,`category`) VALUES (?,?,?,?)";
      }

      @java.lang.Override
      public void bind(final SupportSQLiteStatement stmt, final ShoppingListSearchItem value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final String _tmp;
        _tmp = unitTypeConverter.toPrimitive(value.getUnitType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getCategory() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategory());
        }
      }
    };
    // The command DELETE matches on id. A command with a null id binds NULL, and since id = NULL
    // is never true in SQL, nothing is deleted.
    this.commandDeletionAdapter = new EntityDeletionOrUpdateAdapter<ShoppingListCommand>(database) {
      @java.lang.Override
      public String createQuery() {
        return "DELETE FROM `ShoppingListCommand` WHERE `id` = ?";
      }

      @java.lang.Override
      public void bind(final SupportSQLiteStatement stmt, final ShoppingListCommand value) {
        // The null branch keeps the bind total for any command object; it just produces a DELETE
        // that matches no row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Items are deleted by their string id. A null id binds NULL and matches no row.
    this.itemDeletionAdapter = new EntityDeletionOrUpdateAdapter<ShoppingListItem>(database) {
      @java.lang.Override
      public String createQuery() {
        return "DELETE FROM `ShoppingListItem` WHERE `id` = ?";
      }

      @java.lang.Override
      public void bind(final SupportSQLiteStatement stmt, final ShoppingListItem value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Favourites are deleted by id, bound with no null branch.
    this.favoriteItemDeletionAdapter = new EntityDeletionOrUpdateAdapter<ShoppingListFavoriteItem>(database) {
      @java.lang.Override
      public String createQuery() {
        return "DELETE FROM `ShoppingListFavoriteItem` WHERE `id` = ?";
      }

      @java.lang.Override
      public void bind(final SupportSQLiteStatement stmt, final ShoppingListFavoriteItem value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Categories are deleted by name, so any two category objects with the same name target the
    // same row, whatever their categoryId.
    this.categoryDeletionAdapter = new EntityDeletionOrUpdateAdapter<ShoppingListCategory>(database) {
      @java.lang.Override
      public String createQuery() {
        return "DELETE FROM `ShoppingListCategory` WHERE `name` = ?";
      }

      @java.lang.Override
      public void bind(final SupportSQLiteStatement stmt, final ShoppingListCategory value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
      }
    };
    // Search items are deleted by id, just as favourites are.
    this.searchItemDeletionAdapter = new EntityDeletionOrUpdateAdapter<ShoppingListSearchItem>(database) {
      @java.lang.Override
      public String createQuery() {
        return "DELETE FROM `ShoppingListSearchItem` WHERE `id` = ?";
      }

      @java.lang.Override
      public void bind(final SupportSQLiteStatement stmt, final ShoppingListSearchItem value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateIsBoughtStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Sets the flag and date on every item whose timestamp is at most the bound value. With a
        // bound value of 1000, items at 900 and 1000 are updated and an item at 1100 is left
        // unchanged.
        final String _query = "UPDATE ShoppingListItem SET isBought = ?, modifiedDate = ? WHERE timestamp <= ?";
        return _query;
      }
    };
    // Clearing a table deletes its rows one statement at a time. The other tables are untouched
    // unless their own clear statement runs.
    this.deleteAllCommandsStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ShoppingListCommand";
        return _query;
      }
    };
    this.deleteAllFavoriteItemsStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ShoppingListFavoriteItem";
        return _query;
      }
    };
    this.deleteAllCategoriesStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ShoppingListCategory";
        return _query;
      }
    };
    this.deleteAllSearchItemsStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ShoppingListSearchItem";
        return _query;
      }
    };
    // Clearing items removes every row, whatever its bought flag or offer.
    this.deleteAllItemsStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ShoppingListItem";
        return _query;
      }
    };
  }

  /**
   * All five clear methods share one order: guard, acquire, begin, execute, mark successful, end,
   * release. If executeUpdateDelete throws, the success mark is skipped, so endTransaction rolls
   * back. Release sits in finally so the shared statement is always returned, even on failure.
   */
  @Override
  protected void clearCommands() {
    // This Room guard throws if the blocking call comes from a suspending-transaction context,
    // instead of running outside that transaction.
    this.database.assertNotSuspendingTransaction();
    // acquire returns the cached compiled statement, or a fresh one if the cached one is already
    // in use. This keeps two overlapping calls from sharing one statement.
    final SupportSQLiteStatement _stmt = deleteAllCommandsStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      // endTransaction commits only when setTransactionSuccessful ran first; otherwise it rolls
      // back. The statement is released only after the transaction has ended.
      database.endTransaction();
      deleteAllCommandsStatement.release(_stmt);
    }
  }

  /**
   * Same steps as clearCommands, applied to the favourites table.
   */
  @Override
  protected void clearFavoriteItems() {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllFavoriteItemsStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllFavoriteItemsStatement.release(_stmt);
    }
  }

  /**
   * Same steps, applied to categories. Items keep their own category text, since this statement
   * touches only the category table.
   */
  @Override
  protected void clearCategories() {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllCategoriesStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllCategoriesStatement.release(_stmt);
    }
  }

  /**
   * Same steps, applied to search items. After this, lookups such as getSearchItem return null and
   * list queries return empty lists until new rows are written.
   */
  @Override
  protected void clearSearchItems() {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllSearchItemsStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllSearchItemsStatement.release(_stmt);
    }
  }

  /**
   * Same steps, applied to items. Commands stay in their own table and are not removed by this.
   */
  @Override
  protected void clearItems() {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllItemsStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllItemsStatement.release(_stmt);
    }
  }

  /**
   * Writes a single item in its own transaction, replacing any row with the same key. Inside a
   * caller's transaction it nests, so it commits only when the outer transaction does.
   */
  @Override
  public void createOrUpdateItem(final ShoppingListItem item) {
    this.database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      itemInsertionAdapter.insert(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Inserts every item in one transaction, so a failure partway rolls back the rows already
   * written in this call. If the list holds two items with the same key, the later one wins,
   * because REPLACE overwrites the earlier row. An empty list writes nothing.
   */
  @Override
  public void createOrUpdateItems(final List<ShoppingListItem> items) {
    this.database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The adapter binds and executes its statement once per list element, in list order.
      itemInsertionAdapter.insert(items);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Writes one command, replacing any row with the same key.
   */
  @Override
  public void createOrUpdateCommand(final ShoppingListCommand command) {
    this.database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      commandInsertionAdapter.insert(command);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Inserts favourites in one transaction; on duplicate keys, the last element wins.
   */
  @Override
  public void createOrUpdateFavoriteItems(final List<ShoppingListFavoriteItem> favoriteItems) {
    this.database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      favoriteItemInsertionAdapter.insert(favoriteItems);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Writes one category. A conflict on the table's key replaces the whole existing row, including
   * its sort and color.
   */
  @Override
  public void createOrUpdateCategory(final ShoppingListCategory category) {
    this.database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      categoryInsertionAdapter.insert(category);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * The list version of category writes, all in one transaction, so either every category is
   * written or none is.
   */
  @Override
  public void createOrUpdateCategories(final List<ShoppingListCategory> categories) {
    this.database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      categoryInsertionAdapter.insert(categories);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Inserts search items in one transaction. An empty list leaves the table unchanged.
   */
  @Override
  public void createOrUpdateSearchItems(final List<ShoppingListSearchItem> searchItems) {
    this.database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      searchItemInsertionAdapter.insert(searchItems);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Removes the row whose id matches the command's id. A command with no matching row is not an
   * error; nothing is removed.
   */
  @Override
  public void deleteCommand(final ShoppingListCommand command) {
    this.database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle binds the key and executes the DELETE for this single object.
      commandDeletionAdapter.handle(command);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Deletes each listed command in one transaction, so either all the matching rows go or, on
   * failure, none do.
   */
  @Override
  public void deleteCommands(final List<ShoppingListCommand> commands) {
    this.database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per element. Elements that match no row simply delete
      // nothing.
      commandDeletionAdapter.handleMultiple(commands);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Deletes one item by its string id.
   */
  @Override
  public void deleteItem(final ShoppingListItem item) {
    this.database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      itemDeletionAdapter.handle(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Deletes the listed items by id in one transaction.
   */
  @Override
  public void deleteItems(final List<ShoppingListItem> items) {
    this.database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      itemDeletionAdapter.handleMultiple(items);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Deletes one favourite by id.
   */
  @Override
  public void deleteFavoriteItem(final ShoppingListFavoriteItem item) {
    this.database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      favoriteItemDeletionAdapter.handle(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Deletes the listed favourites by id in one transaction.
   */
  @Override
  public void deleteFavoriteItems(final List<ShoppingListFavoriteItem> items) {
    this.database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      favoriteItemDeletionAdapter.handleMultiple(items);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Deletes the listed categories by name in one transaction. There is no single-category delete
   * here.
   */
  @Override
  public void deleteCategories(final List<ShoppingListCategory> categories) {
    this.database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      categoryDeletionAdapter.handleMultiple(categories);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Deletes the listed search items by id in one transaction.
   */
  @Override
  public void deleteSearchItems(final List<ShoppingListSearchItem> items) {
    this.database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      searchItemDeletionAdapter.handleMultiple(items);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Sets isBought to status and modifiedDate to date on every item whose timestamp is at most the
   * given timestamp, all in one transaction. A null date writes NULL into modifiedDate for every
   * matching row.
   */
  @Override
  public void updateSharingInfo(final boolean status, final String date, final long timestamp) {
    this.database.assertNotSuspendingTransaction();
    // The statement is acquired before binding, so the three bindings go onto the statement this
    // call holds until it is released.
    final SupportSQLiteStatement _stmt = updateIsBoughtStatement.acquire();
    int _argIndex = 1;
    final int _tmp;
    // true is bound as 1 and false as 0, the same encoding the reads decode with != 0.
    _tmp = status ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (date == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, date);
    }
    _argIndex = 3;
    // The comparison is timestamp <= ?, so a row whose timestamp equals this value is included.
    _stmt.bindLong(_argIndex, timestamp);
    // The transaction starts only after binding, since binding values does not touch the database.
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // The statement is released after endTransaction, whether the update succeeded or threw.
      updateIsBoughtStatement.release(_stmt);
    }
  }

  /**
   * Runs the base class's save logic inside one outer transaction. Any of this DAO's transactional
   * methods it calls begin nested transactions that join this one. If the base method throws, the
   * success mark is never set and everything it wrote is rolled back together.
   */
  @Override
  public void saveSearchItems(final List<ShoppingListSearchItem> searchItems,
      final List<ShoppingListSearchItem> prevSearchItems) {
    database.beginTransaction();
    try {
      // Exceptions from the base method skip setTransactionSuccessful, so the finally block ends
      // the transaction as a rollback.
      super.saveSearchItems(searchItems, prevSearchItems);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Runs the base item-saving logic as one all-or-nothing transaction, like saveSearchItems.
   */
  @Override
  public void saveItems(final List<ShoppingListItem> items,
      final List<ShoppingListItem> prevShoppingListItems) {
    database.beginTransaction();
    try {
      super.saveItems(items, prevShoppingListItems);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Runs the base category-saving logic in one outer transaction; all of its writes commit or roll
   * back together.
   */
  @Override
  public void saveCategories(final List<ShoppingListCategory> categories,
      final List<ShoppingListCategory> prevCategories) {
    database.beginTransaction();
    try {
      super.saveCategories(categories, prevCategories);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Runs the base favourite-saving logic in one outer transaction, with the same rollback
   * behaviour on exceptions.
   */
  @Override
  public void saveFavoriteItems(final List<ShoppingListFavoriteItem> favoriteItems,
      final List<ShoppingListFavoriteItem> prevShoppingListFavorites) {
    database.beginTransaction();
    try {
      super.saveFavoriteItems(favoriteItems, prevShoppingListFavorites);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Runs the base clearAll in one transaction, so everything it deletes commits together, or is
   * rolled back together if it throws.
   */
  @Override
  public void clearAll() {
    database.beginTransaction();
    try {
      super.clearAll();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns every category in whatever order SQLite yields, since there is no ORDER BY. An empty
   * table gives an empty list, never null.
   */
  @Override
  public List<ShoppingListCategory> getCategories() {
    final String _sql = "SELECT * FROM ShoppingListCategory";
    // Takes a pooled query object sized for zero arguments. The count must equal the number of ?
    // placeholders. It is released in the finally block so it goes back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final RoomDatabase _db = this.database;
    // Runs the query with no cursor copy and no cancellation signal. The cursor is closed in the
    // finally block.
    final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
    try {
      // Column indices are looked up by name, so SELECT * column order does not matter. A missing
      // column throws here rather than yielding wrong data.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      // The list is sized to the row count so it does not regrow while filling.
      final List<ShoppingListCategory> _result = new ArrayList<ShoppingListCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShoppingListCategory _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        // type is the one nullable number in a category and gets an explicit isNull check.
        // categoryId and sort are read straight as primitives.
        final Long _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getLong(_cursorIndexOfType);
        }
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item = new ShoppingListCategory(_tmpName,_tmpCategoryId,_tmpColor,_tmpType,_tmpSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all commands sorted by commandTs, oldest first. Timestamps stored as 200, 50 and 100
   * come back as 50, 100, 200. The order of commands with equal timestamps is left to SQLite.
   */
  @Override
  public List<ShoppingListCommand> getCommands() {
    final String _sql = "SELECT * FROM ShoppingListCommand ORDER BY commandTs ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final RoomDatabase _db = this.database;
    final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLir = CursorUtil.getColumnIndexOrThrow(_cursor, "lir");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCommandTs = CursorUtil.getColumnIndexOrThrow(_cursor, "commandTs");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfUnitType = CursorUtil.getColumnIndexOrThrow(_cursor, "unitType");
      final int _cursorIndexOfBeaconId = CursorUtil.getColumnIndexOrThrow(_cursor, "beaconId");
      final int _cursorIndexOfPermissionType = CursorUtil.getColumnIndexOrThrow(_cursor, "permissionType");
      final int _cursorIndexOfReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "reverse");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_id");
      final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_type");
      final int _cursorIndexOfChainName = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_chainName");
      final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_publishDate");
      final int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_expireDate");
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_catId");
      final int _cursorIndexOfCatPage = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_catPage");
      // An empty command table yields an empty list, not null.
      final List<ShoppingListCommand> _result = new ArrayList<ShoppingListCommand>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShoppingListCommand _item;
        // Command ids can be NULL in the table, so this nullable column is checked before reading.
        // The same applies to the other nullable numbers below.
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpLir;
        _tmpLir = _cursor.getString(_cursorIndexOfLir);
        final ShoppingListCommandType _tmpType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfType);
        // fromString is the read-side partner of toName, used in the command adapter's bind.
        _tmpType = commandTypeConverter.fromString(_tmp);
        final long _tmpCommandTs;
        _tmpCommandTs = _cursor.getLong(_cursorIndexOfCommandTs);
        final Long _tmpItemId;
        if (_cursor.isNull(_cursorIndexOfItemId)) {
          _tmpItemId = null;
        } else {
          _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
        }
        final String _tmpItemName;
        _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        final Long _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        final String _tmpCategoryName;
        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        // The quantity comes back as a Float and stays null when the column is NULL.
        final Float _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        }
        final ShoppingListUnitType _tmpUnitType;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfUnitType);
        _tmpUnitType = unitTypeConverter.toEnum(_tmp_1);
        final String _tmpBeaconId;
        _tmpBeaconId = _cursor.getString(_cursorIndexOfBeaconId);
        final String _tmpPermissionType;
        _tmpPermissionType = _cursor.getString(_cursorIndexOfPermissionType);
        // Decodes reverse: NULL gives null, 0 gives false, and any other number gives true. This
        // mirrors the three-state write in the command adapter.
        final Boolean _tmpReverse;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfReverse)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfReverse);
        }
        if (_tmp_2 == null) {
          _tmpReverse = null;
        } else {
          _tmpReverse = _tmp_2 != 0;
        }
        final Long _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        // If even one offer column is non-null, an offer object is built and the other six fields
        // are left null. A row with only offer_chainName set yields an offer carrying just the
        // chain name.
        final ShoppingListItemOfferMetadata _tmpOffer;
        if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfChainName) && _cursor.isNull(_cursorIndexOfPublishDate) && _cursor.isNull(_cursorIndexOfExpireDate) && _cursor.isNull(_cursorIndexOfCatId) && _cursor.isNull(_cursorIndexOfCatPage)) {
          _tmpOffer = null;
        } else {
          final String _tmpOfferId;
          _tmpOfferId = _cursor.getString(_cursorIndexOfId_1);
          final ShoppingListOfferType _tmpType_1;
          final String _tmp_3;
          _tmp_3 = _cursor.getString(_cursorIndexOfType_1);
          _tmpType_1 = offerTypeConverter.toEnum(_tmp_3);
          final String _tmpChainName;
          _tmpChainName = _cursor.getString(_cursorIndexOfChainName);
          final String _tmpPublishDate;
          _tmpPublishDate = _cursor.getString(_cursorIndexOfPublishDate);
          final String _tmpExpireDate;
          _tmpExpireDate = _cursor.getString(_cursorIndexOfExpireDate);
          final String _tmpCatId;
          _tmpCatId = _cursor.getString(_cursorIndexOfCatId);
          final Integer _tmpCatPage;
          if (_cursor.isNull(_cursorIndexOfCatPage)) {
            _tmpCatPage = null;
          } else {
            _tmpCatPage = _cursor.getInt(_cursorIndexOfCatPage);
          }
          _tmpOffer = new ShoppingListItemOfferMetadata(_tmpOfferId,_tmpType_1,_tmpChainName,_tmpPublishDate,_tmpExpireDate,_tmpCatId,_tmpCatPage);
        }
        // The constructor's argument order differs from the column order: the offer is the fifth
        // argument, after commandTs, not the last. Any change to the model constructor must be
        // made here too.
        _item = new ShoppingListCommand(_tmpId,_tmpLir,_tmpType,_tmpCommandTs,_tmpOffer,_tmpItemId,_tmpItemName,_tmpCategoryId,_tmpCategoryName,_tmpQuantity,_tmpUnitType,_tmpBeaconId,_tmpPermissionType,_tmpReverse,_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every favourite, unordered; an empty table gives an empty list.
   */
  @Override
  public List<ShoppingListFavoriteItem> getFavoriteItems() {
    final String _sql = "SELECT * FROM ShoppingListFavoriteItem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final RoomDatabase _db = this.database;
    final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUnitType = CursorUtil.getColumnIndexOrThrow(_cursor, "unitType");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final List<ShoppingListFavoriteItem> _result = new ArrayList<ShoppingListFavoriteItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShoppingListFavoriteItem _item;
        // The id is read with getLong and no isNull check, then boxed to Long, unlike the command
        // id above.
        final Long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final ShoppingListUnitType _tmpUnitType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUnitType);
        _tmpUnitType = unitTypeConverter.toEnum(_tmp);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item = new ShoppingListFavoriteItem(_tmpId,_tmpName,_tmpUnitType,_tmpCategory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Unlike the other reads, it runs inside an explicit transaction opened before the query and
   * ended after the cursor is closed. Every row is converted before the transaction is marked
   * successful.
   */
  @Override
  public List<ShoppingListItem> getItems() {
    final String _sql = "SELECT * FROM ShoppingListItem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    // The transaction begins before the cursor opens, so the whole read happens inside it.
    database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
        final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
        final int _cursorIndexOfOfferDate = CursorUtil.getColumnIndexOrThrow(_cursor, "offerDate");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
        final int _cursorIndexOfBought = CursorUtil.getColumnIndexOrThrow(_cursor, "isBought");
        final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
        final int _cursorIndexOfUnitType = CursorUtil.getColumnIndexOrThrow(_cursor, "unitType");
        final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
        final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_id");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_type");
        final int _cursorIndexOfChainName = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_chainName");
        final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_publishDate");
        final int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_expireDate");
        final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_catId");
        final int _cursorIndexOfCatPage = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_catPage");
        // Sized to the row count. An empty table returns an empty list after the transaction
        // commits.
        final List<ShoppingListItem> _result = new ArrayList<ShoppingListItem>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final ShoppingListItem _item;
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final long _tmpItemId;
          _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
          final String _tmpModifiedDate;
          _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
          final String _tmpOfferDate;
          _tmpOfferDate = _cursor.getString(_cursorIndexOfOfferDate);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final Float _tmpQuantity;
          if (_cursor.isNull(_cursorIndexOfQuantity)) {
            _tmpQuantity = null;
          } else {
            _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
          }
          // Stored 0 reads as false, and any nonzero value reads as true.
          final boolean _tmpBought;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfBought);
          _tmpBought = _tmp != 0;
          final long _tmpTimestamp;
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
          final ShoppingListUnitType _tmpUnitType;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfUnitType);
          _tmpUnitType = unitTypeConverter.toEnum(_tmp_1);
          final String _tmpCategory;
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
          final ShoppingListItemOfferMetadata _tmpOffer;
          // Same all-null check as in getCommands: seven NULL offer columns give a null offer, and
          // anything else builds one.
          if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfChainName) && _cursor.isNull(_cursorIndexOfPublishDate) && _cursor.isNull(_cursorIndexOfExpireDate) && _cursor.isNull(_cursorIndexOfCatId) && _cursor.isNull(_cursorIndexOfCatPage)) {
            _tmpOffer = null;
          } else {
            final String _tmpOfferId;
            _tmpOfferId = _cursor.getString(_cursorIndexOfId_1);
            final ShoppingListOfferType _tmpType;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfType);
            _tmpType = offerTypeConverter.toEnum(_tmp_2);
            final String _tmpChainName;
            _tmpChainName = _cursor.getString(_cursorIndexOfChainName);
            final String _tmpPublishDate;
            _tmpPublishDate = _cursor.getString(_cursorIndexOfPublishDate);
            final String _tmpExpireDate;
            _tmpExpireDate = _cursor.getString(_cursorIndexOfExpireDate);
            final String _tmpCatId;
            _tmpCatId = _cursor.getString(_cursorIndexOfCatId);
            final Integer _tmpCatPage;
            if (_cursor.isNull(_cursorIndexOfCatPage)) {
              _tmpCatPage = null;
            } else {
              _tmpCatPage = _cursor.getInt(_cursorIndexOfCatPage);
            }
            _tmpOffer = new ShoppingListItemOfferMetadata(_tmpOfferId,_tmpType,_tmpChainName,_tmpPublishDate,_tmpExpireDate,_tmpCatId,_tmpCatPage);
          }
          // The item constructor takes its arguments in column order, with the offer last,
          // matching the item adapter's layout.
          _item = new ShoppingListItem(_tmpId,_tmpItemId,_tmpModifiedDate,_tmpOfferDate,_tmpName,_tmpQuantity,_tmpBought,_tmpTimestamp,_tmpUnitType,_tmpCategory,_tmpOffer);
          _result.add(_item);
        }
        // The success mark is reached only after every row has been converted. An exception during
        // conversion skips it, and the transaction ends unsuccessful.
        database.setTransactionSuccessful();
        return _result;
      } finally {
        // The inner finally runs first: the cursor is closed and the query released before the
        // outer finally ends the transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns every search item, unordered; an empty table gives an empty list.
   */
  @Override
  public List<ShoppingListSearchItem> getSearchItems() {
    final String _sql = "SELECT * FROM ShoppingListSearchItem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final RoomDatabase _db = this.database;
    final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUnitType = CursorUtil.getColumnIndexOrThrow(_cursor, "unitType");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final List<ShoppingListSearchItem> _result = new ArrayList<ShoppingListSearchItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShoppingListSearchItem _item;
        final Long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final ShoppingListUnitType _tmpUnitType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUnitType);
        _tmpUnitType = unitTypeConverter.toEnum(_tmp);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item = new ShoppingListSearchItem(_tmpId,_tmpName,_tmpUnitType,_tmpCategory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first category whose name equals the argument, or null if none does. There is no
   * LIMIT, so with several matches only the first row is converted. A null name binds NULL, and
   * name = NULL matches nothing, so the result is null.
   */
  @Override
  public ShoppingListCategory getCategory(final String name) {
    final String _sql = "SELECT * FROM ShoppingListCategory WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    this.database.assertNotSuspendingTransaction();
    final RoomDatabase _db = this.database;
    final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final ShoppingListCategory _result;
      // moveToFirst returns false on an empty result, which leads to the null return below.
      if(_cursor.moveToFirst()) {
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        final Long _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getLong(_cursorIndexOfType);
        }
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _result = new ShoppingListCategory(_tmpName,_tmpCategoryId,_tmpColor,_tmpType,_tmpSort);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns at most one search item with exactly this name, or null. A null name matches nothing
   * and returns null.
   */
  @Override
  public ShoppingListSearchItem getSearchItem(final String name) {
    // LIMIT 1 stops SQLite after the first match, even when several rows share the name.
    final String _sql = "SELECT * FROM ShoppingListSearchItem WHERE name = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    this.database.assertNotSuspendingTransaction();
    final RoomDatabase _db = this.database;
    final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUnitType = CursorUtil.getColumnIndexOrThrow(_cursor, "unitType");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final ShoppingListSearchItem _result;
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final ShoppingListUnitType _tmpUnitType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUnitType);
        _tmpUnitType = unitTypeConverter.toEnum(_tmp);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _result = new ShoppingListSearchItem(_tmpId,_tmpName,_tmpUnitType,_tmpCategory);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Matches names case-insensitively against a LIKE pattern. Callers supply any wildcards: "mil%"
   * matches "Milk" and "Mild cheese", while "milk" without % matches only names equal to it apart
   * from case. A null pattern matches nothing and yields an empty list.
   */
  @Override
  public List<ShoppingListSearchItem> findSearchItems(final String name) {
    // LOWER is applied to both sides, so a stored "MILK" and a bound "Milk" both compare as
    // "milk".
    final String _sql = "SELECT * FROM ShoppingListSearchItem WHERE LOWER(name) LIKE LOWER(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    this.database.assertNotSuspendingTransaction();
    final RoomDatabase _db = this.database;
    final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUnitType = CursorUtil.getColumnIndexOrThrow(_cursor, "unitType");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final List<ShoppingListSearchItem> _result = new ArrayList<ShoppingListSearchItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShoppingListSearchItem _item;
        final Long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final ShoppingListUnitType _tmpUnitType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUnitType);
        _tmpUnitType = unitTypeConverter.toEnum(_tmp);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item = new ShoppingListSearchItem(_tmpId,_tmpName,_tmpUnitType,_tmpCategory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the item whose string id matches, or null if none does. A null id matches nothing and
   * returns null.
   */
  @Override
  public ShoppingListItem getItemById(final String id) {
    final String _sql = "SELECT * FROM ShoppingListItem WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is still bound, as NULL, so the query always has its one argument set.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    this.database.assertNotSuspendingTransaction();
    final RoomDatabase _db = this.database;
    final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
      final int _cursorIndexOfOfferDate = CursorUtil.getColumnIndexOrThrow(_cursor, "offerDate");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfBought = CursorUtil.getColumnIndexOrThrow(_cursor, "isBought");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfUnitType = CursorUtil.getColumnIndexOrThrow(_cursor, "unitType");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_type");
      final int _cursorIndexOfChainName = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_chainName");
      final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_publishDate");
      final int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_expireDate");
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_catId");
      final int _cursorIndexOfCatPage = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_catPage");
      final ShoppingListItem _result;
      // Only the first row is converted; a matching id is expected to give at most one row.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final long _tmpItemId;
        _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
        final String _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
        final String _tmpOfferDate;
        _tmpOfferDate = _cursor.getString(_cursorIndexOfOfferDate);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final Float _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        }
        final boolean _tmpBought;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBought);
        _tmpBought = _tmp != 0;
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final ShoppingListUnitType _tmpUnitType;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfUnitType);
        _tmpUnitType = unitTypeConverter.toEnum(_tmp_1);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        final ShoppingListItemOfferMetadata _tmpOffer;
        if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfChainName) && _cursor.isNull(_cursorIndexOfPublishDate) && _cursor.isNull(_cursorIndexOfExpireDate) && _cursor.isNull(_cursorIndexOfCatId) && _cursor.isNull(_cursorIndexOfCatPage)) {
          _tmpOffer = null;
        } else {
          final String _tmpOfferId;
          _tmpOfferId = _cursor.getString(_cursorIndexOfId_1);
          final ShoppingListOfferType _tmpType;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfType);
          _tmpType = offerTypeConverter.toEnum(_tmp_2);
          final String _tmpChainName;
          _tmpChainName = _cursor.getString(_cursorIndexOfChainName);
          final String _tmpPublishDate;
          _tmpPublishDate = _cursor.getString(_cursorIndexOfPublishDate);
          final String _tmpExpireDate;
          _tmpExpireDate = _cursor.getString(_cursorIndexOfExpireDate);
          final String _tmpCatId;
          _tmpCatId = _cursor.getString(_cursorIndexOfCatId);
          final Integer _tmpCatPage;
          if (_cursor.isNull(_cursorIndexOfCatPage)) {
            _tmpCatPage = null;
          } else {
            _tmpCatPage = _cursor.getInt(_cursorIndexOfCatPage);
          }
          _tmpOffer = new ShoppingListItemOfferMetadata(_tmpOfferId,_tmpType,_tmpChainName,_tmpPublishDate,_tmpExpireDate,_tmpCatId,_tmpCatPage);
        }
        _result = new ShoppingListItem(_tmpId,_tmpItemId,_tmpModifiedDate,_tmpOfferDate,_tmpName,_tmpQuantity,_tmpBought,_tmpTimestamp,_tmpUnitType,_tmpCategory,_tmpOffer);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up an item by its offer_id column, whatever its bought flag, and returns the first
   * matching row or null. The parameter is the offer id, so a null argument matches nothing.
   */
  @Override
  public ShoppingListItem getItemByName(final String offerId) {
    // No LIMIT is set. If several items share an offer id, only the first row SQLite returns is
    // converted.
    final String _sql = "SELECT * FROM ShoppingListItem WHERE offer_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (offerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, offerId);
    }
    this.database.assertNotSuspendingTransaction();
    final RoomDatabase _db = this.database;
    final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
      final int _cursorIndexOfOfferDate = CursorUtil.getColumnIndexOrThrow(_cursor, "offerDate");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfBought = CursorUtil.getColumnIndexOrThrow(_cursor, "isBought");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfUnitType = CursorUtil.getColumnIndexOrThrow(_cursor, "unitType");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_type");
      final int _cursorIndexOfChainName = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_chainName");
      final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_publishDate");
      final int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_expireDate");
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_catId");
      final int _cursorIndexOfCatPage = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_catPage");
      final ShoppingListItem _result;
      // Converts only the first matching row, as in getItemById.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final long _tmpItemId;
        _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
        final String _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
        final String _tmpOfferDate;
        _tmpOfferDate = _cursor.getString(_cursorIndexOfOfferDate);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final Float _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        }
        final boolean _tmpBought;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBought);
        _tmpBought = _tmp != 0;
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final ShoppingListUnitType _tmpUnitType;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfUnitType);
        _tmpUnitType = unitTypeConverter.toEnum(_tmp_1);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        final ShoppingListItemOfferMetadata _tmpOffer;
        if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfChainName) && _cursor.isNull(_cursorIndexOfPublishDate) && _cursor.isNull(_cursorIndexOfExpireDate) && _cursor.isNull(_cursorIndexOfCatId) && _cursor.isNull(_cursorIndexOfCatPage)) {
          _tmpOffer = null;
        } else {
          final String _tmpOfferId;
          _tmpOfferId = _cursor.getString(_cursorIndexOfId_1);
          final ShoppingListOfferType _tmpType;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfType);
          _tmpType = offerTypeConverter.toEnum(_tmp_2);
          final String _tmpChainName;
          _tmpChainName = _cursor.getString(_cursorIndexOfChainName);
          final String _tmpPublishDate;
          _tmpPublishDate = _cursor.getString(_cursorIndexOfPublishDate);
          final String _tmpExpireDate;
          _tmpExpireDate = _cursor.getString(_cursorIndexOfExpireDate);
          final String _tmpCatId;
          _tmpCatId = _cursor.getString(_cursorIndexOfCatId);
          final Integer _tmpCatPage;
          if (_cursor.isNull(_cursorIndexOfCatPage)) {
            _tmpCatPage = null;
          } else {
            _tmpCatPage = _cursor.getInt(_cursorIndexOfCatPage);
          }
          _tmpOffer = new ShoppingListItemOfferMetadata(_tmpOfferId,_tmpType,_tmpChainName,_tmpPublishDate,_tmpExpireDate,_tmpCatId,_tmpCatPage);
        }
        _result = new ShoppingListItem(_tmpId,_tmpItemId,_tmpModifiedDate,_tmpOfferDate,_tmpName,_tmpQuantity,_tmpBought,_tmpTimestamp,_tmpUnitType,_tmpCategory,_tmpOffer);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first item that matches the name, the bought flag and the unit type, or null. If
   * the converter yields null for the type, NULL is bound, and unitType = NULL is never true, so
   * no row matches. findItemWithFlag is the lookup that finds items stored without a unit.
   */
  @Override
  public ShoppingListItem findItem(final String name, final boolean bought,
      final ShoppingListUnitType type) {
    // All three conditions must hold, and LIMIT 1 keeps just the first match.
    final String _sql = "SELECT * FROM ShoppingListItem WHERE name = ? AND isBought = ? AND unitType = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    final int _tmp;
    _tmp = bought ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    final String _tmp_1;
    // The same converter the item adapter uses, so a unit stored by createOrUpdateItem compares
    // equal to the text bound here.
    _tmp_1 = unitTypeConverter.toPrimitive(type);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    this.database.assertNotSuspendingTransaction();
    final RoomDatabase _db = this.database;
    final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
      final int _cursorIndexOfOfferDate = CursorUtil.getColumnIndexOrThrow(_cursor, "offerDate");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfBought = CursorUtil.getColumnIndexOrThrow(_cursor, "isBought");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfUnitType = CursorUtil.getColumnIndexOrThrow(_cursor, "unitType");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_type");
      final int _cursorIndexOfChainName = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_chainName");
      final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_publishDate");
      final int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_expireDate");
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_catId");
      final int _cursorIndexOfCatPage = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_catPage");
      final ShoppingListItem _result;
      // With no match, the result stays null and the cursor is still closed in the finally block.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final long _tmpItemId;
        _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
        final String _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
        final String _tmpOfferDate;
        _tmpOfferDate = _cursor.getString(_cursorIndexOfOfferDate);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final Float _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        }
        final boolean _tmpBought;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBought);
        _tmpBought = _tmp_2 != 0;
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final ShoppingListUnitType _tmpUnitType;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfUnitType);
        _tmpUnitType = unitTypeConverter.toEnum(_tmp_3);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        final ShoppingListItemOfferMetadata _tmpOffer;
        if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfChainName) && _cursor.isNull(_cursorIndexOfPublishDate) && _cursor.isNull(_cursorIndexOfExpireDate) && _cursor.isNull(_cursorIndexOfCatId) && _cursor.isNull(_cursorIndexOfCatPage)) {
          _tmpOffer = null;
        } else {
          final String _tmpOfferId;
          _tmpOfferId = _cursor.getString(_cursorIndexOfId_1);
          final ShoppingListOfferType _tmpType;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfType);
          _tmpType = offerTypeConverter.toEnum(_tmp_4);
          final String _tmpChainName;
          _tmpChainName = _cursor.getString(_cursorIndexOfChainName);
          final String _tmpPublishDate;
          _tmpPublishDate = _cursor.getString(_cursorIndexOfPublishDate);
          final String _tmpExpireDate;
          _tmpExpireDate = _cursor.getString(_cursorIndexOfExpireDate);
          final String _tmpCatId;
          _tmpCatId = _cursor.getString(_cursorIndexOfCatId);
          final Integer _tmpCatPage;
          if (_cursor.isNull(_cursorIndexOfCatPage)) {
            _tmpCatPage = null;
          } else {
            _tmpCatPage = _cursor.getInt(_cursorIndexOfCatPage);
          }
          _tmpOffer = new ShoppingListItemOfferMetadata(_tmpOfferId,_tmpType,_tmpChainName,_tmpPublishDate,_tmpExpireDate,_tmpCatId,_tmpCatPage);
        }
        _result = new ShoppingListItem(_tmpId,_tmpItemId,_tmpModifiedDate,_tmpOfferDate,_tmpName,_tmpQuantity,_tmpBought,_tmpTimestamp,_tmpUnitType,_tmpCategory,_tmpOffer);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first item with this name and bought flag whose unit type is stored as NULL, or
   * null. This covers the no-unit case that the equality test in findItem cannot match.
   */
  @Override
  public ShoppingListItem findItemWithFlag(final String name, final boolean bought) {
    // IS NULL is used because = NULL never matches; only the name and the flag are bound.
    final String _sql = "SELECT * FROM ShoppingListItem WHERE name = ? AND isBought = ? AND unitType IS NULL LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    final int _tmp;
    _tmp = bought ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    this.database.assertNotSuspendingTransaction();
    final RoomDatabase _db = this.database;
    final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
      final int _cursorIndexOfOfferDate = CursorUtil.getColumnIndexOrThrow(_cursor, "offerDate");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfBought = CursorUtil.getColumnIndexOrThrow(_cursor, "isBought");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfUnitType = CursorUtil.getColumnIndexOrThrow(_cursor, "unitType");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_type");
      final int _cursorIndexOfChainName = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_chainName");
      final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_publishDate");
      final int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_expireDate");
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_catId");
      final int _cursorIndexOfCatPage = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_catPage");
      final ShoppingListItem _result;
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final long _tmpItemId;
        _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
        final String _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
        final String _tmpOfferDate;
        _tmpOfferDate = _cursor.getString(_cursorIndexOfOfferDate);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final Float _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        }
        final boolean _tmpBought;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBought);
        _tmpBought = _tmp_1 != 0;
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final ShoppingListUnitType _tmpUnitType;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfUnitType);
        _tmpUnitType = unitTypeConverter.toEnum(_tmp_2);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        final ShoppingListItemOfferMetadata _tmpOffer;
        if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfChainName) && _cursor.isNull(_cursorIndexOfPublishDate) && _cursor.isNull(_cursorIndexOfExpireDate) && _cursor.isNull(_cursorIndexOfCatId) && _cursor.isNull(_cursorIndexOfCatPage)) {
          _tmpOffer = null;
        } else {
          final String _tmpOfferId;
          _tmpOfferId = _cursor.getString(_cursorIndexOfId_1);
          final ShoppingListOfferType _tmpType;
          final String _tmp_3;
          _tmp_3 = _cursor.getString(_cursorIndexOfType);
          _tmpType = offerTypeConverter.toEnum(_tmp_3);
          final String _tmpChainName;
          _tmpChainName = _cursor.getString(_cursorIndexOfChainName);
          final String _tmpPublishDate;
          _tmpPublishDate = _cursor.getString(_cursorIndexOfPublishDate);
          final String _tmpExpireDate;
          _tmpExpireDate = _cursor.getString(_cursorIndexOfExpireDate);
          final String _tmpCatId;
          _tmpCatId = _cursor.getString(_cursorIndexOfCatId);
          final Integer _tmpCatPage;
          if (_cursor.isNull(_cursorIndexOfCatPage)) {
            _tmpCatPage = null;
          } else {
            _tmpCatPage = _cursor.getInt(_cursorIndexOfCatPage);
          }
          _tmpOffer = new ShoppingListItemOfferMetadata(_tmpOfferId,_tmpType,_tmpChainName,_tmpPublishDate,_tmpExpireDate,_tmpCatId,_tmpCatPage);
        }
        _result = new ShoppingListItem(_tmpId,_tmpItemId,_tmpModifiedDate,_tmpOfferDate,_tmpName,_tmpQuantity,_tmpBought,_tmpTimestamp,_tmpUnitType,_tmpCategory,_tmpOffer);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first item with this offer id and bought flag, or null. A null offer id matches
   * nothing.
   */
  @Override
  public ShoppingListItem findItemByOfferId(final String offerId, final boolean bought) {
    // Compared with getItemByName, this adds the bought filter and LIMIT 1, so a bought and an
    // unbought item sharing an offer id are told apart.
    final String _sql = "SELECT * FROM ShoppingListItem WHERE offer_id = ? AND isBought = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (offerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, offerId);
    }
    _argIndex = 2;
    final int _tmp;
    _tmp = bought ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    this.database.assertNotSuspendingTransaction();
    final RoomDatabase _db = this.database;
    final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
      final int _cursorIndexOfOfferDate = CursorUtil.getColumnIndexOrThrow(_cursor, "offerDate");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfBought = CursorUtil.getColumnIndexOrThrow(_cursor, "isBought");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfUnitType = CursorUtil.getColumnIndexOrThrow(_cursor, "unitType");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_type");
      final int _cursorIndexOfChainName = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_chainName");
      final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_publishDate");
      final int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_expireDate");
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_catId");
      final int _cursorIndexOfCatPage = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_catPage");
      final ShoppingListItem _result;
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final long _tmpItemId;
        _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
        final String _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
        final String _tmpOfferDate;
        _tmpOfferDate = _cursor.getString(_cursorIndexOfOfferDate);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final Float _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        }
        final boolean _tmpBought;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBought);
        _tmpBought = _tmp_1 != 0;
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final ShoppingListUnitType _tmpUnitType;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfUnitType);
        _tmpUnitType = unitTypeConverter.toEnum(_tmp_2);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        final ShoppingListItemOfferMetadata _tmpOffer;
        if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfChainName) && _cursor.isNull(_cursorIndexOfPublishDate) && _cursor.isNull(_cursorIndexOfExpireDate) && _cursor.isNull(_cursorIndexOfCatId) && _cursor.isNull(_cursorIndexOfCatPage)) {
          _tmpOffer = null;
        } else {
          final String _tmpOfferId;
          _tmpOfferId = _cursor.getString(_cursorIndexOfId_1);
          final ShoppingListOfferType _tmpType;
          final String _tmp_3;
          _tmp_3 = _cursor.getString(_cursorIndexOfType);
          _tmpType = offerTypeConverter.toEnum(_tmp_3);
          final String _tmpChainName;
          _tmpChainName = _cursor.getString(_cursorIndexOfChainName);
          final String _tmpPublishDate;
          _tmpPublishDate = _cursor.getString(_cursorIndexOfPublishDate);
          final String _tmpExpireDate;
          _tmpExpireDate = _cursor.getString(_cursorIndexOfExpireDate);
          final String _tmpCatId;
          _tmpCatId = _cursor.getString(_cursorIndexOfCatId);
          final Integer _tmpCatPage;
          if (_cursor.isNull(_cursorIndexOfCatPage)) {
            _tmpCatPage = null;
          } else {
            _tmpCatPage = _cursor.getInt(_cursorIndexOfCatPage);
          }
          _tmpOffer = new ShoppingListItemOfferMetadata(_tmpOfferId,_tmpType,_tmpChainName,_tmpPublishDate,_tmpExpireDate,_tmpCatId,_tmpCatPage);
        }
        _result = new ShoppingListItem(_tmpId,_tmpItemId,_tmpModifiedDate,_tmpOfferDate,_tmpName,_tmpQuantity,_tmpBought,_tmpTimestamp,_tmpUnitType,_tmpCategory,_tmpOffer);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
