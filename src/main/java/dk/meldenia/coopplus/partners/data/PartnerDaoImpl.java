/*
 * Stores Partner rows in a Room database. Each partner's three PartnerImageUrl objects and its
 * PartnerDiscount are flattened into prefixed columns on write and rebuilt on read. The
 * constructor prepares three statements against one RoomDatabase: an insert-or-replace adapter, a
 * delete-by-id adapter and a shared DELETE of every row. Every write runs inside its own
 * transaction, which commits only once setTransactionSuccessful() is reached, so a failure rolls
 * it back. replace() wraps the superclass logic in one transaction, and loadAll() reads every row
 * through a cursor and rebuilds the object graph.
 */
package dk.meldenia.coopplus.partners.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PartnerDaoImpl extends PartnerDao {
  // The single database handle that every statement and transaction in this DAO goes through.
  private final RoomDatabase __db;

  // Built once and reused; both save() and saveAll() bind through its bind() method.
  private final EntityInsertionAdapter<Partner> __insertionAdapterOfPartner;

  private final EntityDeletionOrUpdateAdapter<Partner> __deletionAdapterOfPartner;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PartnerDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPartner = new EntityInsertionAdapter<Partner>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes saving an existing id overwrite the stored row instead of
        // failing. The 17 placeholders line up one-to-one with the bind indexes below.
        return "INSERT OR REPLACE INTO `Partner` (`id`,`name`,`sortOrder`,`manchet`,`text`,`tag`,`tagline`,`logo_url`,`logo_text`,`listViewImage_url`,`listViewImage_text`,`detailImage_url`,`detailImage_text`,`discount_title`,`discount_text`,`discount_redirectUrl`,`discount_buttonText`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Partner value) {
        // Bind indexes are 1-based. id and sortOrder are bound with no null check; every text
        // column binds NULL when its value is null.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getSortOrder());
        if (value.getManchet() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getManchet());
        }
        if (value.getText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getText());
        }
        if (value.getTag() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTag());
        }
        if (value.getTagline() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTagline());
        }
        // A null logo writes NULL to both logo columns. On read, a row whose two logo columns are
        // both NULL yields a null logo. A logo saved with url and text both null therefore also
        // comes back as null, not as an empty object.
        final PartnerImageUrl _tmpLogo = value.getLogo();
        if (_tmpLogo != null) {
          if (_tmpLogo.getUrl() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpLogo.getUrl());
          }
          if (_tmpLogo.getText() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpLogo.getText());
          }
        } else {
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
        // The list view image is flattened into columns 10 and 11 in the same way as the logo.
        final PartnerImageUrl _tmpListViewImage = value.getListViewImage();
        if (_tmpListViewImage != null) {
          if (_tmpListViewImage.getUrl() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpListViewImage.getUrl());
          }
          if (_tmpListViewImage.getText() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpListViewImage.getText());
          }
        } else {
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
        // Columns 12 and 13 follow the same rule as the logo.
        final PartnerImageUrl _tmpDetailImage = value.getDetailImage();
        if (_tmpDetailImage != null) {
          if (_tmpDetailImage.getUrl() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpDetailImage.getUrl());
          }
          if (_tmpDetailImage.getText() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpDetailImage.getText());
          }
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
        // A null discount sets all four discount columns, 14 to 17, to NULL; a discount whose four
        // fields are all null reads back as null.
        final PartnerDiscount _tmpDiscount = value.getDiscount();
        if (_tmpDiscount != null) {
          if (_tmpDiscount.getTitle() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpDiscount.getTitle());
          }
          if (_tmpDiscount.getText() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpDiscount.getText());
          }
          if (_tmpDiscount.getRedirectUrl() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpDiscount.getRedirectUrl());
          }
          if (_tmpDiscount.getButtonText() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpDiscount.getButtonText());
          }
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
        }
      }
    };
    // Rows are matched on id alone; all other fields of the passed Partner are ignored, and an id
    // with no row deletes nothing.
    this.__deletionAdapterOfPartner = new EntityDeletionOrUpdateAdapter<Partner>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Partner` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Partner value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // One compiled statement is shared across calls; callers must acquire it and hand it back with
    // release().
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Partner";
        return _query;
      }
    };
  }

  @Override
  public void save(final Partner partner) {
    // Guards against running this blocking write inside a suspending (coroutine) transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPartner.insert(partner);
      // Without this call endTransaction() rolls the insert back, which is what happens when
      // insert() throws.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes one row by id in its own transaction; a partner with no stored row changes nothing.
  @Override
  public void delete(final Partner partner) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPartner.handle(partner);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in one statement; an empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Partner> loadAll() {
    // There is no ORDER BY, so the list comes back in whatever order SQLite returns the rows;
    // sortOrder is loaded but not applied here.
    final String _sql = "SELECT * from Partner";
    // The query takes no bound arguments, hence the count of 0; the query object is pooled and
    // must be released.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSortOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfManchet = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "manchet");
      final int _cursorIndexOfText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfTag = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfTagline = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tagline");
      final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
      final int _cursorIndexOfText_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "logo_text");
      final int _cursorIndexOfUrl_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "listViewImage_url");
      final int _cursorIndexOfText_2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "listViewImage_text");
      final int _cursorIndexOfUrl_2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "detailImage_url");
      final int _cursorIndexOfText_3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "detailImage_text");
      final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "discount_title");
      final int _cursorIndexOfText_4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "discount_text");
      final int _cursorIndexOfRedirectUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "discount_redirectUrl");
      final int _cursorIndexOfButtonText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "discount_buttonText");
      // Presized to the cursor's row count so the list never grows while it is filled.
      final List<Partner> _result = new ArrayList<Partner>(_cursor.getCount());
      // The cursor starts before the first row, so an empty table skips the loop and an empty list
      // is returned.
      while (_cursor.moveToNext()) {
        final Partner _item;
        final long _tmpId;
        // id and sortOrder are read without a null check; text columns become null when the cell
        // is NULL.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        final String _tmpManchet;
        if (_cursor.isNull(_cursorIndexOfManchet)) {
          _tmpManchet = null;
        } else {
          _tmpManchet = _cursor.getString(_cursorIndexOfManchet);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final String _tmpTagline;
        if (_cursor.isNull(_cursorIndexOfTagline)) {
          _tmpTagline = null;
        } else {
          _tmpTagline = _cursor.getString(_cursorIndexOfTagline);
        }
        final PartnerImageUrl _tmpLogo;
        // A logo is built unless both its columns are NULL; if only one is NULL, the object is
        // created with that field null. Example: logo_url set and logo_text NULL gives
        // PartnerImageUrl(url, null).
        if (! (_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfText_1))) {
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final String _tmpText_1;
          if (_cursor.isNull(_cursorIndexOfText_1)) {
            _tmpText_1 = null;
          } else {
            _tmpText_1 = _cursor.getString(_cursorIndexOfText_1);
          }
          _tmpLogo = new PartnerImageUrl(_tmpUrl,_tmpText_1);
        } else {
          _tmpLogo = null;
        }
        final PartnerImageUrl _tmpListViewImage;
        if (! (_cursor.isNull(_cursorIndexOfUrl_1) && _cursor.isNull(_cursorIndexOfText_2))) {
          final String _tmpUrl_1;
          if (_cursor.isNull(_cursorIndexOfUrl_1)) {
            _tmpUrl_1 = null;
          } else {
            _tmpUrl_1 = _cursor.getString(_cursorIndexOfUrl_1);
          }
          final String _tmpText_2;
          if (_cursor.isNull(_cursorIndexOfText_2)) {
            _tmpText_2 = null;
          } else {
            _tmpText_2 = _cursor.getString(_cursorIndexOfText_2);
          }
          _tmpListViewImage = new PartnerImageUrl(_tmpUrl_1,_tmpText_2);
        } else {
          _tmpListViewImage = null;
        }
        final PartnerImageUrl _tmpDetailImage;
        if (! (_cursor.isNull(_cursorIndexOfUrl_2) && _cursor.isNull(_cursorIndexOfText_3))) {
          final String _tmpUrl_2;
          if (_cursor.isNull(_cursorIndexOfUrl_2)) {
            _tmpUrl_2 = null;
          } else {
            _tmpUrl_2 = _cursor.getString(_cursorIndexOfUrl_2);
          }
          final String _tmpText_3;
          if (_cursor.isNull(_cursorIndexOfText_3)) {
            _tmpText_3 = null;
          } else {
            _tmpText_3 = _cursor.getString(_cursorIndexOfText_3);
          }
          _tmpDetailImage = new PartnerImageUrl(_tmpUrl_2,_tmpText_3);
        } else {
          _tmpDetailImage = null;
        }
        final PartnerDiscount _tmpDiscount;
        // A discount is rebuilt if any of its four columns is non-NULL; only all four being NULL
        // gives a null discount.
        if (! (_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfText_4) && _cursor.isNull(_cursorIndexOfRedirectUrl) && _cursor.isNull(_cursorIndexOfButtonText))) {
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpText_4;
          if (_cursor.isNull(_cursorIndexOfText_4)) {
            _tmpText_4 = null;
          } else {
            _tmpText_4 = _cursor.getString(_cursorIndexOfText_4);
          }
          final String _tmpRedirectUrl;
          if (_cursor.isNull(_cursorIndexOfRedirectUrl)) {
            _tmpRedirectUrl = null;
          } else {
            _tmpRedirectUrl = _cursor.getString(_cursorIndexOfRedirectUrl);
          }
          final String _tmpButtonText;
          if (_cursor.isNull(_cursorIndexOfButtonText)) {
            _tmpButtonText = null;
          } else {
            _tmpButtonText = _cursor.getString(_cursorIndexOfButtonText);
          }
          _tmpDiscount = new PartnerDiscount(_tmpTitle,_tmpText_4,_tmpRedirectUrl,_tmpButtonText);
        } else {
          _tmpDiscount = null;
        }
        // Constructor order is id, name, sortOrder, manchet, text, tag, tagline, logo, list view
        // image, detail image, discount.
        _item = new Partner(_tmpId,_tmpName,_tmpSortOrder,_tmpManchet,_tmpText,_tmpTag,_tmpTagline,_tmpLogo,_tmpListViewImage,_tmpDetailImage,_tmpDiscount);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on exceptions, closing the cursor and returning the query object to
      // Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void replace(final List<Partner> oldPartners, final List<Partner> newPartners) {
    // One transaction is opened around the inherited replace(). Any DAO write it makes nests
    // inside this transaction, and a failed nested write rolls back the whole replace.
    __db.beginTransaction();
    try {
      super.replace(oldPartners, newPartners);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveAll(final List<Partner> partners) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction: one failing row undoes the rest, and an
      // empty list commits with no change.
      __insertionAdapterOfPartner.insert(partners);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<Partner> partners) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each partner is deleted by id inside a single transaction, so the batch succeeds or fails
      // as a unit.
      __deletionAdapterOfPartner.handleMultiple(partners);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
