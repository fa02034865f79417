/*
 * Stores and reads back the Prime data held in five Room tables: PrimeData, PrimeBenefit,
 * PrimeSelectedBenefit, PrimeSubscriptionStep and PrimeExtraCategory. It does this by filling in
 * the table-level hooks of PrimeOverviewLoader. For each table it keeps one insert-or-replace
 * adapter, used by a set method, one shared delete-all statement, used by an on hook, and one
 * select, used by a get method. Objects nested in a row (subscription, basic package, more-info
 * link) are flattened into prefixed columns and rebuilt when read. Lists, status and
 * processing-action values and dates pass through the converter fields as text. refresh and
 * applyOverview run the inherited logic inside a single database transaction.
 */
package dk.meldenia.coopplus.prime.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import dk.meldenia.coopplus.core.database.converters.DateTimeConverters;
import dk.meldenia.coopplus.core.database.converters.ListConverter;

import java.util.ArrayList;
import java.util.List;

public final class PrimeDaoImpl extends PrimeOverviewLoader
{
    /**
     * Every adapter, shared statement and query below is compiled against this database, and every
     * transaction in this class is begun and ended on it.
     */
    private final RoomDatabase database;

    private final EntityInsertionAdapter<PrimeData> primeDataInserter;

    private final EntityInsertionAdapter<PrimeBenefit> primeBenefitInserter;

    private final EntityInsertionAdapter<PrimeSelectedBenefit> selectedBenefitInserter;

    private final EntityInsertionAdapter<PrimeSubscriptionStep> subscriptionStepInserter;

    private final EntityInsertionAdapter<PrimeExtraCategory> extraCategoryInserter;

    /**
     * Converts PrimeStatus to and from the text kept in PrimeData.status; when toName returns null
     * the insert binds SQL NULL.
     */
    private final PrimeStatus.PrimeStatusConverter statusConverter = new PrimeStatus.PrimeStatusConverter();

    /**
     * Converts PrimeData.infoMessages through toJson and fromJson, so the whole list sits in one
     * text column.
     */
    private final ListConverter stringListConverter = new ListConverter();

    /**
     * Converts the Instant values of subscription_nextProcessingDate and PrimeBenefit.expiresAt to
     * and from the text stored in those columns.
     */
    private final DateTimeConverters dateTimeConverter = new DateTimeConverters();

    /**
     * Converts PrimeBenefit.benefitDetails through toJson and fromJson into the single
     * benefitDetails text column.
     */
    private final BenefitDetail.BenefitDetailListConverter benefitDetailsConverter = new BenefitDetail.BenefitDetailListConverter();

    /**
     * Converts ProcessingAction to and from the text kept in
     * PrimeSelectedBenefit.processingAction.
     */
    private final ProcessingAction.ProcessingActionAdapter processingActionConverter = new ProcessingAction.ProcessingActionAdapter();

    /**
     * One delete-all statement per table. SharedSQLiteStatement compiles each once and lends it
     * out through acquire and release, so every use below releases it in a finally block.
     */
    private final SharedSQLiteStatement clearPrimeDataStatement;

    private final SharedSQLiteStatement clearPrimeBenefitStatement;

    private final SharedSQLiteStatement clearSelectedBenefitStatement;

    private final SharedSQLiteStatement clearSubscriptionStepStatement;

    private final SharedSQLiteStatement clearExtraCategoryStatement;

    /**
     * Only builds the adapters and statements; Room compiles their SQL lazily on first acquire, so
     * constructing this object runs no SQL.
     */
    public PrimeDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.primeDataInserter = new EntityInsertionAdapter<PrimeData>(
                database)
        {
            // Positions 1 to 18 must follow the column list in createQuery exactly. Adding,
            // removing or moving a column means changing both together, or values land in the
            // wrong columns.
            @Override
            public void bind(final SupportSQLiteStatement stmt, final PrimeData value) {
                // Bound as a plain long, including 0; the nullif in createQuery decides whether
                // that 0 becomes NULL.
                stmt.bindLong(1, value.getId());
                final String tmp = PrimeDaoImpl.this.statusConverter.toName(value.getStatus());
                if ((tmp == null)) {
                    stmt.bindNull(2);
                }
                else {
                    stmt.bindString(2, tmp);
                }
                final String tmp2 = PrimeDaoImpl.this.stringListConverter.toJson(value.getInfoMessages());
                if ((tmp2 == null)) {
                    stmt.bindNull(3);
                }
                else {
                    stmt.bindString(3, tmp2);
                }
                // The subscription fills positions 4 to 7. When it is null all four are bound
                // NULL, which is the exact pattern getCatalogs turns back into a null
                // subscription.
                final PrimeSubscription _tmpSubscription = value.getSubscription();
                if (_tmpSubscription != null) {
                    if ((_tmpSubscription.getNextProcessingAmount() == null)) {
                        stmt.bindNull(4);
                    }
                    else {
                        // The Float is widened to double for binding; getCatalogs reads it back
                        // with getFloat, so the stored value returns to the same float.
                        stmt.bindDouble(4, _tmpSubscription.getNextProcessingAmount());
                    }
                    final String tmp_1 = PrimeDaoImpl.this.dateTimeConverter.formatDate(_tmpSubscription.getNextProcessingDate());
                    if ((tmp_1 == null)) {
                        stmt.bindNull(5);
                    }
                    else {
                        stmt.bindString(5, tmp_1);
                    }
                    // amount is a primitive and is always bound, so a non-null subscription always
                    // leaves subscription_amount non-null and therefore reads back as non-null.
                    stmt.bindDouble(6, _tmpSubscription.getAmount());
                    if ((_tmpSubscription.getError() == null)) {
                        stmt.bindNull(7);
                    }
                    else {
                        stmt.bindString(7, _tmpSubscription.getError());
                    }
                }
                else {
                    stmt.bindNull(4);
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                }
                // The basic package fills positions 8 to 18 in the same way. Every one of its
                // eleven fields is nullable, so a package whose fields are all null is stored as
                // eleven NULLs and reads back as a null package rather than an empty one.
                final PrimeBasicPackage _tmpBasic = value.getBasicPackage();
                if (_tmpBasic != null) {
                    if ((_tmpBasic.getId() == null)) {
                        stmt.bindNull(8);
                    }
                    else {
                        stmt.bindString(8, _tmpBasic.getId());
                    }
                    if ((_tmpBasic.getTitle() == null)) {
                        stmt.bindNull(9);
                    }
                    else {
                        stmt.bindString(9, _tmpBasic.getTitle());
                    }
                    if ((_tmpBasic.getShortTitle() == null)) {
                        stmt.bindNull(10);
                    }
                    else {
                        stmt.bindString(10, _tmpBasic.getShortTitle());
                    }
                    if ((_tmpBasic.getIconUrl() == null)) {
                        stmt.bindNull(11);
                    }
                    else {
                        stmt.bindString(11, _tmpBasic.getIconUrl());
                    }
                    if ((_tmpBasic.getHeaderUrl() == null)) {
                        stmt.bindNull(12);
                    }
                    else {
                        stmt.bindString(12, _tmpBasic.getHeaderUrl());
                    }
                    if ((_tmpBasic.getSubTitle() == null)) {
                        stmt.bindNull(13);
                    }
                    else {
                        stmt.bindString(13, _tmpBasic.getSubTitle());
                    }
                    if ((_tmpBasic.getDescription() == null)) {
                        stmt.bindNull(14);
                    }
                    else {
                        stmt.bindString(14, _tmpBasic.getDescription());
                    }
                    if ((_tmpBasic.getBenefitListTitle() == null)) {
                        stmt.bindNull(15);
                    }
                    else {
                        stmt.bindString(15, _tmpBasic.getBenefitListTitle());
                    }
                    if ((_tmpBasic.getPoints() == null)) {
                        stmt.bindNull(16);
                    }
                    else {
                        // Nullable Integer points are bound with bindLong only when present; a
                        // missing value stays NULL so getCatalogs can restore it as null rather
                        // than 0.
                        stmt.bindLong(16, _tmpBasic.getPoints());
                    }
                    if ((_tmpBasic.getMinAllowedAmount() == null)) {
                        stmt.bindNull(17);
                    }
                    else {
                        stmt.bindDouble(17, _tmpBasic.getMinAllowedAmount());
                    }
                    if ((_tmpBasic.getBenefitNote() == null)) {
                        stmt.bindNull(18);
                    }
                    else {
                        stmt.bindString(18, _tmpBasic.getBenefitNote());
                    }
                }
                else {
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                }
            }

            // INSERT OR REPLACE removes any existing row that clashes on a key before inserting,
            // so saving again overwrites rather than fails.
            @Override
            public String createQuery() {
                // nullif(?, 0) stores NULL when the bound id is 0. In an INTEGER PRIMARY KEY
                // column this makes SQLite assign a fresh key, so an id of 0 adds a row. An id of
                // 5 is kept as 5 and replaces the row whose pk is 5.
                return "INSERT OR REPLACE INTO `PrimeData` (`pk`,`status`,`infoMessages`,`subscription_nextProcessingAmount`,`subscription_nextProcessingDate`,`subscription_amount`,`subscription_error`,`basic_id`,`basic_title`,`basic_shortTitle`,`basic_iconUrl`,`basic_headerUrl`,`basic_subTitle`,`basic_description`,`basic_benefitListTitle`,`basic_points`,`basic_minAllowedAmount`,`basic_benefitNote`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.primeBenefitInserter = new EntityInsertionAdapter<PrimeBenefit>(
                database)
        {
            // Seventeen positions, in createQuery column order; moreInfoUrl is flattened last into
            // more_info_displayName and more_info_url.
            @Override
            public void bind(final SupportSQLiteStatement stmt, final PrimeBenefit value) {
                if ((value.getId() == null)) {
                    stmt.bindNull(1);
                }
                else {
                    stmt.bindString(1, value.getId());
                }
                if ((value.getTitle() == null)) {
                    stmt.bindNull(2);
                }
                else {
                    stmt.bindString(2, value.getTitle());
                }
                if ((value.getName() == null)) {
                    stmt.bindNull(3);
                }
                else {
                    stmt.bindString(3, value.getName());
                }
                if ((value.getShortTitle() == null)) {
                    stmt.bindNull(4);
                }
                else {
                    stmt.bindString(4, value.getShortTitle());
                }
                if ((value.getDescription() == null)) {
                    stmt.bindNull(5);
                }
                else {
                    stmt.bindString(5, value.getDescription());
                }
                if ((value.getIconUrl() == null)) {
                    stmt.bindNull(6);
                }
                else {
                    stmt.bindString(6, value.getIconUrl());
                }
                if ((value.getHeaderUrl() == null)) {
                    stmt.bindNull(7);
                }
                else {
                    stmt.bindString(7, value.getHeaderUrl());
                }
                // expiresAt goes through dateTimeConverter; a null result is bound as NULL, and
                // getBenefits hands that NULL back to parseDate.
                final String tmp = PrimeDaoImpl.this.dateTimeConverter.formatDate(value.getExpiresAt());
                if ((tmp == null)) {
                    stmt.bindNull(8);
                }
                else {
                    stmt.bindString(8, tmp);
                }
                // sortOrder is a primitive and is always bound; getBenefits sorts on it.
                stmt.bindLong(9, value.getSortOrder());
                if ((value.getBackgroundColor() == null)) {
                    stmt.bindNull(10);
                }
                else {
                    stmt.bindString(10, value.getBackgroundColor());
                }
                // The whole benefitDetails list becomes one text value, so its entries cannot be
                // queried column by column.
                final String tmp_1 = PrimeDaoImpl.this.benefitDetailsConverter.toJson(value.getBenefitDetails());
                if ((tmp_1 == null)) {
                    stmt.bindNull(11);
                }
                else {
                    stmt.bindString(11, tmp_1);
                }
                if ((value.getPoints() == null)) {
                    stmt.bindNull(12);
                }
                else {
                    stmt.bindLong(12, value.getPoints());
                }
                if ((value.getMinAllowedAmount() == null)) {
                    stmt.bindNull(13);
                }
                else {
                    stmt.bindDouble(13, value.getMinAllowedAmount());
                }
                // SQLite has no boolean type, so isPreview is stored as 1 or 0; getBenefits maps
                // any non-zero value back to true.
                final int _tmp = (value.isPreview()) ? 1 : 0;
                stmt.bindLong(14, _tmp);
                if ((value.getCategoryId() == null)) {
                    stmt.bindNull(15);
                }
                else {
                    stmt.bindString(15, value.getCategoryId());
                }
                // A null MoreInfoUrl and one whose two fields are both null are stored alike, as
                // two NULLs, and both read back as null.
                final MoreInfoUrl _tmpMoreInfo = value.getMoreInfoUrl();
                if (_tmpMoreInfo != null) {
                    if ((_tmpMoreInfo.getDisplayName() == null)) {
                        stmt.bindNull(16);
                    }
                    else {
                        stmt.bindString(16, _tmpMoreInfo.getDisplayName());
                    }
                    if ((_tmpMoreInfo.getUrl() == null)) {
                        stmt.bindNull(17);
                    }
                    else {
                        stmt.bindString(17, _tmpMoreInfo.getUrl());
                    }
                }
                else {
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `PrimeBenefit` (`id`,`title`,`name`,`shortTitle`,`description`,`iconUrl`,`headerUrl`,`expiresAt`,`sortOrder`,`backgroundColor`,`benefitDetails`,`points`,`minAllowedAmount`,`isPreview`,`categoryId`,`more_info_displayName`,`more_info_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.selectedBenefitInserter = new EntityInsertionAdapter<PrimeSelectedBenefit>(
                database)
        {
            // Only two positions: the id and the processing action's name text.
            @Override
            public void bind(final SupportSQLiteStatement stmt, final PrimeSelectedBenefit value) {
                if ((value.getId() == null)) {
                    stmt.bindNull(1);
                }
                else {
                    stmt.bindString(1, value.getId());
                }
                // processingAction is stored as the text from toName; getActions rebuilds it with
                // fromString on the same converter.
                final String tmp = PrimeDaoImpl.this.processingActionConverter.toName(value.getProcessingAction());
                if ((tmp == null)) {
                    stmt.bindNull(2);
                }
                else {
                    stmt.bindString(2, tmp);
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `PrimeSelectedBenefit` (`id`,`processingAction`) VALUES (?,?)";
            }
        };
        this.subscriptionStepInserter = new EntityInsertionAdapter<PrimeSubscriptionStep>(
                database)
        {
            @Override
            public void bind(final SupportSQLiteStatement stmt, final PrimeSubscriptionStep value) {
                // All three fields are primitives, so this adapter never binds NULL; the float
                // amount is widened to double for binding.
                stmt.bindDouble(1, value.getAmount());
                stmt.bindLong(2, value.getPoints());
                // isDefault is stored as 1 or 0, and getTiers treats any non-zero value as true.
                final int _tmp = (value.isDefault()) ? 1 : 0;
                stmt.bindLong(3, _tmp);
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `PrimeSubscriptionStep` (`amount`,`points`,`isDefault`) VALUES (?,?,?)";
            }
        };
        this.extraCategoryInserter = new EntityInsertionAdapter<PrimeExtraCategory>(
                database)
        {
            // Five positions: four nullable strings bound as NULL when absent, then the primitive
            // sortOrder.
            @Override
            public void bind(final SupportSQLiteStatement stmt, final PrimeExtraCategory value) {
                if ((value.getId() == null)) {
                    stmt.bindNull(1);
                }
                else {
                    stmt.bindString(1, value.getId());
                }
                if ((value.getTitle() == null)) {
                    stmt.bindNull(2);
                }
                else {
                    stmt.bindString(2, value.getTitle());
                }
                if ((value.getSubTitle() == null)) {
                    stmt.bindNull(3);
                }
                else {
                    stmt.bindString(3, value.getSubTitle());
                }
                if ((value.getBenefitNote() == null)) {
                    stmt.bindNull(4);
                }
                else {
                    stmt.bindString(4, value.getBenefitNote());
                }
                // sortOrder is always bound; getGroups returns categories in ascending order of
                // this value.
                stmt.bindLong(5, value.getSortOrder());
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `PrimeExtraCategory` (`id`,`title`,`subTitle`,`benefitNote`,`sortOrder`) VALUES (?,?,?,?,?)";
            }
        };
        // DELETE without a WHERE clause empties the whole table. Each of the five statements is
        // run by exactly one of the hook methods below, one table per hook.
        this.clearPrimeDataStatement = new SharedSQLiteStatement(database)
        {
            @Override
            public String createQuery() {
                return "DELETE FROM PrimeData";
            }
        };
        this.clearPrimeBenefitStatement = new SharedSQLiteStatement(database)
        {
            @Override
            public String createQuery() {
                return "DELETE FROM PrimeBenefit";
            }
        };
        this.clearSelectedBenefitStatement = new SharedSQLiteStatement(database)
        {
            @Override
            public String createQuery() {
                return "DELETE FROM PrimeSelectedBenefit";
            }
        };
        this.clearSubscriptionStepStatement = new SharedSQLiteStatement(database)
        {
            @Override
            public String createQuery() {
                return "DELETE FROM PrimeSubscriptionStep";
            }
        };
        this.clearExtraCategoryStatement = new SharedSQLiteStatement(database)
        {
            @Override
            public String createQuery() {
                return "DELETE FROM PrimeExtraCategory";
            }
        };
    }

    @Override
    public void refresh() {
        // Wraps the inherited refresh in one transaction, so the writes it makes through this
        // object nest inside it. An inner transaction that ends without setTransactionSuccessful,
        // for example because an insert threw, makes the whole outer transaction roll back when it
        // ends.
        this.database.beginTransaction();
        try {
            super.refresh();
            // Reached only when super.refresh returns normally. If it throws, this line is
            // skipped, endTransaction rolls everything back, and the exception still propagates.
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }

    // Deletes all rows of PrimeExtraCategory.
    @Override
    protected void onGroupsResolved() {
        // Clears the table that setGroups fills and getGroups reads. Room's check throws here if
        // this blocking call comes from a coroutine context that inherited a suspending
        // transaction.
        this.database.assertNotSuspendingTransaction();
        // acquire lends out the shared compiled delete. The finally block releases it after
        // endTransaction, even when the delete throws, so the next caller can reuse it.
        final SupportSQLiteStatement _stmt = this.clearExtraCategoryStatement.acquire();
        // This transaction has its own commit. When the hook runs inside refresh or applyOverview
        // it nests there instead, and the delete becomes permanent only when the outer transaction
        // succeeds.
        this.database.beginTransaction();
        try {
            // The returned count of deleted rows is not used; deleting from an empty table simply
            // removes nothing.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
            this.clearExtraCategoryStatement.release(_stmt);
        }
    }

    // Deletes all rows of PrimeBenefit.
    @Override
    protected void onCatalogLoaded() {
        // Clears PrimeBenefit, the table written by setBenefits and read by getBenefits, not the
        // PrimeData rows that getCatalogs reads.
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.clearPrimeBenefitStatement.acquire();
        this.database.beginTransaction();
        try {
            // Deletes every benefit row, including those that setBenefits wrote earlier in the
            // same outer transaction, so calls must come before the matching set, not after.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
            this.clearPrimeBenefitStatement.release(_stmt);
        }
    }

    // Deletes all rows of PrimeData.
    @Override
    protected void onActionsResolved() {
        // Clears PrimeData, the table written by setCatalog and read by getCatalogs, not the
        // PrimeSelectedBenefit rows that getActions reads.
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.clearPrimeDataStatement.acquire();
        this.database.beginTransaction();
        try {
            // Removing every PrimeData row means a later setCatalog with a non-zero id re-creates
            // that key rather than replacing an existing row.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
            this.clearPrimeDataStatement.release(_stmt);
        }
    }

    // Deletes all rows of PrimeSelectedBenefit.
    @Override
    protected void onBegin() {
        // Clears PrimeSelectedBenefit, the table written by setActions and read by getActions.
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.clearSelectedBenefitStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
            this.clearSelectedBenefitStatement.release(_stmt);
        }
    }

    // Deletes all rows of PrimeSubscriptionStep.
    @Override
    protected void onFinish() {
        // Clears PrimeSubscriptionStep, the table written by setTiers and read by getTiers.
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.clearSubscriptionStepStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
            this.clearSubscriptionStepStatement.release(_stmt);
        }
    }

    @Override
    protected List<PrimeExtraCategory> getGroups() {
        // Rows come back in ascending sortOrder; the query sets no tie-breaker, so categories with
        // equal sortOrder keep the order SQLite yields.
        final String _sql = "SELECT * FROM PrimeExtraCategory ORDER BY sortOrder";
        // A pooled query with zero bind arguments; the finally block releases it so the pool gets
        // it back even when mapping throws.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        // false means the cursor is not first copied into memory and no cancellation signal is
        // used; the cursor stays open until the finally block closes it after the list is built.
        final Cursor _cursor = DBUtil.query(PrimeDaoImpl.this.database, _statement, false, null);
        try {
            // Column indexes are found by name once, before the loop; a missing column throws
            // instead of silently reading the wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
            final int _cursorIndexOfBenefitNote = CursorUtil.getColumnIndexOrThrow(_cursor, "benefitNote");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
            // Sized to the row count; an empty table gives an empty list, never null.
            final List<PrimeExtraCategory> _result = new ArrayList<PrimeExtraCategory>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                _item = _cursor.getString(_cursorIndexOfId);
                final String _item_1;
                _item_1 = _cursor.getString(_cursorIndexOfTitle);
                final String _item_2;
                _item_2 = _cursor.getString(_cursorIndexOfSubTitle);
                final String _item_3;
                _item_3 = _cursor.getString(_cursorIndexOfBenefitNote);
                final int _item_4;
                _item_4 = _cursor.getInt(_cursorIndexOfSortOrder);
                _result.add(new PrimeExtraCategory(_item, _item_1, _item_2, _item_3, _item_4));
            }
            return _result;
        }
        finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    protected List<PrimeBenefit> getBenefits() {
        // Benefits come back in ascending sortOrder, the same column that primeBenefitInserter
        // always binds.
        final String _sql = "SELECT * FROM PrimeBenefit ORDER BY sortOrder";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(PrimeDaoImpl.this.database, _statement, false, null);
        try {
            // Seventeen lookups, matching the columns that primeBenefitInserter writes.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "shortTitle");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
            final int _cursorIndexOfHeaderUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "headerUrl");
            final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
            final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
            final int _cursorIndexOfBenefitDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "benefitDetails");
            final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
            final int _cursorIndexOfMinAllowedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "minAllowedAmount");
            final int _cursorIndexOfIsPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "isPreview");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "more_info_displayName");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "more_info_url");
            final List<PrimeBenefit> _result = new ArrayList<PrimeBenefit>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                _item = _cursor.getString(_cursorIndexOfId);
                final String _item_1;
                _item_1 = _cursor.getString(_cursorIndexOfTitle);
                final String _item_2;
                _item_2 = _cursor.getString(_cursorIndexOfName);
                final String _item_3;
                _item_3 = _cursor.getString(_cursorIndexOfShortTitle);
                final String _item_4;
                _item_4 = _cursor.getString(_cursorIndexOfDescription);
                final String _item_5;
                _item_5 = _cursor.getString(_cursorIndexOfIconUrl);
                final String _item_6;
                _item_6 = _cursor.getString(_cursorIndexOfHeaderUrl);
                final String _tmp;
                // A NULL expiresAt comes back from getString as null and is passed to parseDate
                // unchanged.
                _tmp = _cursor.getString(_cursorIndexOfExpiresAt);
                final org.threeten.bp.Instant _item_7;
                _item_7 = PrimeDaoImpl.this.dateTimeConverter.parseDate(_tmp);
                final int _item_8;
                _item_8 = _cursor.getInt(_cursorIndexOfSortOrder);
                final String _item_9;
                _item_9 = _cursor.getString(_cursorIndexOfBackgroundColor);
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfBenefitDetails);
                final ArrayList<BenefitDetail> _item_10;
                _item_10 = PrimeDaoImpl.this.benefitDetailsConverter.fromJson(_tmp_1);
                final Integer _item_11;
                // Checking isNull first is needed because getInt would not give null for a NULL
                // column; without it a missing points value would read back as a number.
                if (_cursor.isNull(_cursorIndexOfPoints)) {
                    _item_11 = null;
                }
                else {
                    _item_11 = _cursor.getInt(_cursorIndexOfPoints);
                }
                final Float _item_12;
                if (_cursor.isNull(_cursorIndexOfMinAllowedAmount)) {
                    _item_12 = null;
                }
                else {
                    _item_12 = _cursor.getFloat(_cursorIndexOfMinAllowedAmount);
                }
                final boolean _item_13;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsPreview);
                // Any non-zero stored value means true, so 1 gives true and 0 gives false.
                _item_13 = (_tmp_2 != 0);
                final String _item_14;
                _item_14 = _cursor.getString(_cursorIndexOfCategoryId);
                final MoreInfoUrl _item_15;
                // The link is null only when both columns are NULL. If either is set, for example
                // a url with a NULL displayName, the result is MoreInfoUrl(null, url).
                if ((_cursor.isNull(_cursorIndexOfDisplayName) && _cursor.isNull(_cursorIndexOfUrl))) {
                    _item_15 = null;
                }
                else {
                    final String _tmp_3;
                    _tmp_3 = _cursor.getString(_cursorIndexOfDisplayName);
                    final String _tmp_4;
                    _tmp_4 = _cursor.getString(_cursorIndexOfUrl);
                    _item_15 = new MoreInfoUrl(_tmp_3, _tmp_4);
                }
                // Argument order differs from column order: moreInfoUrl is the eleventh argument,
                // ahead of benefitDetails, points, minAllowedAmount, isPreview and categoryId.
                // Keep this in mind when changing either side.
                _result.add(new PrimeBenefit(_item, _item_1, _item_2, _item_3, _item_4, _item_5, _item_6, _item_7, _item_8, _item_9, _item_15, _item_10, _item_11, _item_12, _item_13, _item_14));
            }
            return _result;
        }
        finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    protected List<PrimeSelectedBenefit> getActions() {
        // No ORDER BY clause, so the list follows whatever order SQLite returns the rows in.
        final String _sql = "SELECT * FROM PrimeSelectedBenefit";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(PrimeDaoImpl.this.database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfProcessingAction = CursorUtil.getColumnIndexOrThrow(_cursor, "processingAction");
            final List<PrimeSelectedBenefit> _result = new ArrayList<PrimeSelectedBenefit>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                _item = _cursor.getString(_cursorIndexOfId);
                final ProcessingAction _item_1;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfProcessingAction);
                // The stored text goes back through the same converter that wrote it; a NULL
                // column passes null to fromString.
                _item_1 = PrimeDaoImpl.this.processingActionConverter.fromString(_tmp);
                _result.add(new PrimeSelectedBenefit(_item, _item_1));
            }
            return _result;
        }
        finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    protected List<PrimeSubscriptionStep> getTiers() {
        // Steps come back sorted by amount ascending, so stored amounts 50, 25 and 100 are
        // returned as 25, 50 and 100.
        final String _sql = "SELECT * FROM PrimeSubscriptionStep ORDER BY amount";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(PrimeDaoImpl.this.database, _statement, false, null);
        try {
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
            final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
            final List<PrimeSubscriptionStep> _result = new ArrayList<PrimeSubscriptionStep>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final float _item;
                // Read as float; the value was bound from a float widened to double, so it returns
                // unchanged.
                _item = _cursor.getFloat(_cursorIndexOfAmount);
                final int _item_1;
                _item_1 = _cursor.getInt(_cursorIndexOfPoints);
                final boolean _item_2;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfDefault);
                // Non-zero means this step is the default; getTiers itself does not check how many
                // steps are marked so.
                _item_2 = (_tmp != 0);
                _result.add(new PrimeSubscriptionStep(_item, _item_1, _item_2));
            }
            return _result;
        }
        finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    protected List<PrimeData> getCatalogs() {
        // Unordered; each row becomes one PrimeData with its nested subscription and basic package
        // rebuilt from the prefixed columns.
        final String _sql = "SELECT * FROM PrimeData";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(PrimeDaoImpl.this.database, _statement, false, null);
        try {
            final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfInfoMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "infoMessages");
            final int _cursorIndexOfNextProcessingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_nextProcessingAmount");
            final int _cursorIndexOfNextProcessingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_nextProcessingDate");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_amount");
            final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_error");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "basic_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "basic_title");
            final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "basic_shortTitle");
            final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "basic_iconUrl");
            final int _cursorIndexOfHeaderUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "basic_headerUrl");
            final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "basic_subTitle");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "basic_description");
            final int _cursorIndexOfBenefitListTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "basic_benefitListTitle");
            final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "basic_points");
            final int _cursorIndexOfMinAllowedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "basic_minAllowedAmount");
            final int _cursorIndexOfBenefitNote = CursorUtil.getColumnIndexOrThrow(_cursor, "basic_benefitNote");
            final List<PrimeData> _result = new ArrayList<PrimeData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PrimeStatus _item_1;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfStatus);
                _item_1 = PrimeDaoImpl.this.statusConverter.fromString(_tmp);
                final List<String> _item_2;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfInfoMessages);
                _item_2 = PrimeDaoImpl.this.stringListConverter.fromJson(_tmp_1);
                final PrimeSubscription _item_3;
                // The subscription is null only when all four of its columns are NULL. Because a
                // non-null subscription always stores its amount, a subscription that was saved
                // always reads back.
                if ((((_cursor.isNull(_cursorIndexOfNextProcessingAmount) && _cursor.isNull(_cursorIndexOfNextProcessingDate)) && _cursor.isNull(_cursorIndexOfAmount)) && _cursor.isNull(_cursorIndexOfError))) {
                    _item_3 = null;
                }
                else {
                    final Float _item_4;
                    if (_cursor.isNull(_cursorIndexOfNextProcessingAmount)) {
                        _item_4 = null;
                    }
                    else {
                        _item_4 = _cursor.getFloat(_cursorIndexOfNextProcessingAmount);
                    }
                    final org.threeten.bp.Instant _item_5;
                    final String _tmp_2;
                    _tmp_2 = _cursor.getString(_cursorIndexOfNextProcessingDate);
                    _item_5 = PrimeDaoImpl.this.dateTimeConverter.parseDate(_tmp_2);
                    final float _item_6;
                    // Reached only when at least one subscription column is set, so a NULL amount
                    // here would come back through getFloat rather than as null.
                    _item_6 = _cursor.getFloat(_cursorIndexOfAmount);
                    final String _item_7;
                    _item_7 = _cursor.getString(_cursorIndexOfError);
                    _item_3 = new PrimeSubscription(_item_4, _item_5, _item_6, _item_7);
                }
                final PrimeBasicPackage _item_8;
                // The basic package is null only when all eleven basic_ columns are NULL; if any
                // one is set, a package is built and the remaining NULL fields stay null.
                if (((((((((((_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle)) && _cursor.isNull(_cursorIndexOfShortTitle)) && _cursor.isNull(_cursorIndexOfIconUrl)) && _cursor.isNull(_cursorIndexOfHeaderUrl)) && _cursor.isNull(_cursorIndexOfSubTitle)) && _cursor.isNull(_cursorIndexOfDescription)) && _cursor.isNull(_cursorIndexOfBenefitListTitle)) && _cursor.isNull(_cursorIndexOfPoints)) && _cursor.isNull(_cursorIndexOfMinAllowedAmount)) && _cursor.isNull(_cursorIndexOfBenefitNote))) {
                    _item_8 = null;
                }
                else {
                    final String _item_9;
                    _item_9 = _cursor.getString(_cursorIndexOfId);
                    final String _item_10;
                    _item_10 = _cursor.getString(_cursorIndexOfTitle);
                    final String _item_11;
                    _item_11 = _cursor.getString(_cursorIndexOfShortTitle);
                    final String _item_12;
                    _item_12 = _cursor.getString(_cursorIndexOfIconUrl);
                    final String _item_13;
                    _item_13 = _cursor.getString(_cursorIndexOfHeaderUrl);
                    final String _item_14;
                    _item_14 = _cursor.getString(_cursorIndexOfSubTitle);
                    final String _item_15;
                    _item_15 = _cursor.getString(_cursorIndexOfDescription);
                    final String _item_16;
                    _item_16 = _cursor.getString(_cursorIndexOfBenefitListTitle);
                    final Integer _item_17;
                    // points and minAllowedAmount check isNull so that missing values stay null
                    // instead of reading as numbers.
                    if (_cursor.isNull(_cursorIndexOfPoints)) {
                        _item_17 = null;
                    }
                    else {
                        _item_17 = _cursor.getInt(_cursorIndexOfPoints);
                    }
                    final Float _item_18;
                    if (_cursor.isNull(_cursorIndexOfMinAllowedAmount)) {
                        _item_18 = null;
                    }
                    else {
                        _item_18 = _cursor.getFloat(_cursorIndexOfMinAllowedAmount);
                    }
                    final String _item_19;
                    _item_19 = _cursor.getString(_cursorIndexOfBenefitNote);
                    _item_8 = new PrimeBasicPackage(_item_9, _item_10, _item_11, _item_12, _item_13, _item_14, _item_15, _item_16, _item_17, _item_18, _item_19);
                }
                // pk is not a constructor argument, so it is set afterwards. Saving this object
                // again through setCatalog binds that pk and replaces its row, whereas an object
                // with id 0 gets a new key through nullif.
                final PrimeData _item_20 = new PrimeData(_item_1, _item_2, _item_3, _item_8);
                _item_20.setId(_cursor.getInt(_cursorIndexOfPk));
                _result.add(_item_20);
            }
            return _result;
        }
        finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void applyOverview(final PrimeOverview overview) {
        // Same wrapper as refresh: the writes the inherited applyOverview makes through this
        // object either all commit when it returns or all roll back when it throws.
        this.database.beginTransaction();
        try {
            super.applyOverview(overview);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }

    @Override
    protected void setGroups(final List<PrimeExtraCategory> groups) {
        // Inserts each category with INSERT OR REPLACE inside one transaction. A failure on any
        // row rolls back the whole list, and an empty list writes nothing.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.extraCategoryInserter.insert(groups);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }

    @Override
    protected void setBenefits(final List<PrimeBenefit> benefits) {
        // Same pattern for benefits; a benefit that clashes on a key with a stored one overwrites
        // it, including columns now bound as NULL.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.primeBenefitInserter.insert(benefits);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }

    @Override
    protected void setCatalog(final PrimeData data) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Writes a single PrimeData. An id of 0 adds a row with a new key, and any other id
            // replaces the row with that pk, as set out at createQuery.
            this.primeDataInserter.insert(data);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }

    @Override
    protected void setActions(final List<PrimeSelectedBenefit> actions) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Each selected benefit is stored as its id plus the processing-action text.
            this.selectedBenefitInserter.insert(actions);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }

    @Override
    protected void setTiers(final List<PrimeSubscriptionStep> tiers) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Each step is written with its three primitive fields; getTiers later returns them
            // sorted by amount.
            this.subscriptionStepInserter.insert(tiers);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }
}
