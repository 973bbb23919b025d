/*
 * Stores and reads CacheRecord rows through a Room database, with one shared statement for inserts
 * and one for deletes. insert and deleteById each take their shared statement, bind the record's
 * values or a timestamp, run it inside a transaction, then mark the statement free for the next
 * caller. getAll runs a pooled query once and maps each cursor row to a CacheRecord. observeAll
 * and observeByTitle wrap the same row mapping in a Callable that the database's invalidation
 * tracker turns into LiveData, so the query runs again each time the LiveData recomputes.
 */
package app.cache.dao2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.cache.model2.CacheRecord;
import strings.codec.StringDecoder;
import support.database.cursor.util.ActionUtils;
import core.persistence.EntityInserter;
import core.persistence.SharedSQLiteStatement;
import core.persistence.PooledQuery;
import core.persistence.util.DatabaseQueries;
import core.sqlite.db.RefreshFragment;
import strings.codec.TextDecoder;

public final class PageDao_Impl implements CacheRecordDao {
    
    /**
     * Every transaction, query and invalidation tracker in this class comes from this one
     * database, which is set once in the constructor.
     */
    public final RoomDatabase database;

    
    /**
     * The reusable insert statement: bind fills parameters 1 to 5 in the same order that the
     * CacheRecord constructor takes its values.
     */
    public final EntityInserter<CacheRecord> insertionAdapter;

    
    /**
     * The reusable delete statement, whose only parameter deleteById fills with the timestamp.
     */
    public final SharedSQLiteStatement deleteStatement;

    public PageDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInserter<CacheRecord>(database) {

            @Override
            public String createQuery() {
                return StringDecoder.decode(new byte[]{}, 95);
            }

            @Override
            public void bind(RefreshFragment statement, CacheRecord entity) {
                // Parameter 1 is a primitive long, so it is always bound. Parameters 2 to 5 are
                // bound as SQL NULL when the field is null, because bindString and bindLong need a
                // value. For example, CacheRecord(1000, null, 2048L, u, null) binds 1000, NULL,
                // 2048, u, NULL.
                statement.bindLong(1, entity.timestamp);
                if (entity.title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.title);
                }
                if (entity.sizeBytes == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.sizeBytes);
                }
                if (entity.url == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.url);
                }
                if (entity.expiresAt == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.expiresAt);
                }
            }
        };
        new AtomicBoolean(false);
        this.deleteStatement = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                StringDecoder.decode(new byte[]{}, 123);
                return TextDecoder.decode(new byte[]{}, 231);
            }
        };
    }

    @Override
    public long insert(CacheRecord entity) {
        // Both assertions run before beginTransaction, so a call from the wrong thread or context
        // fails before any transaction is opened.
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // The acquired statement may be the adapter's cached one. The check below compares
            // against cachedStatement to tell the two cases apart.
            final RefreshFragment statement = this.insertionAdapter.acquire();
            final long ret;
            try {
                this.insertionAdapter.bind(statement, entity);
                ret = statement.executeInsert();
            } catch (Throwable e) {
                this.insertionAdapter.release(statement);
                throw e;
            }
            // Hand the shared statement back so the next caller may reuse it.
            if (statement == this.insertionAdapter.cachedStatement) {
                this.insertionAdapter.inUse.set(false);
            }
            // This is reached only after executeInsert returns. It marks the transaction for
            // commit when endTransaction runs in the finally, and ret, the value executeInsert
            // returned, is passed back to the caller.
            this.database.setTransactionSuccessful();
            return ret;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<CacheRecord> getAll() {
        StringDecoder.decode(new byte[]{}, 155);
        // The second argument is the count of bind parameters. It is zero here, so nothing is
        // bound before the query runs.
        final PooledQuery statement = PooledQuery.acquire(StringDecoder.decode(new byte[]{}, 0), 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DatabaseQueries.query(this.database, statement, false, null);
        try {
            // Column positions are looked up by name once for the whole cursor, so the loop below
            // reads each row by index instead of repeating the name lookup.
            final int timestampIndex = ActionUtils.columnIndex(cursor, TextDecoder.decode(new byte[]{}, 196));
            final int titleIndex = ActionUtils.columnIndex(cursor, TextDecoder.decode(new byte[]{}, 249));
            final int sizeBytesIndex = ActionUtils.columnIndex(cursor, StringDecoder.decode(new byte[]{}, 192));
            final int urlIndex = ActionUtils.columnIndex(cursor, TextDecoder.decode(new byte[]{}, 203));
            final int expiresAtIndex = ActionUtils.columnIndex(cursor, StringDecoder.decode(new byte[]{}, 90));
            // The list is sized from the cursor's row count. A query with no rows returns an empty
            // list, not null.
            final List<CacheRecord> _result = new ArrayList<CacheRecord>(cursor.getCount());
            while (cursor.moveToNext()) {
                final CacheRecord _item;
                final long _tmpTimestamp;
                // The timestamp is read straight with getLong. Each nullable column is checked
                // with isNull first, so a NULL becomes a Java null instead of 0 or an empty value.
                _tmpTimestamp = cursor.getLong(timestampIndex);
                final String _tmpTitle;
                if (cursor.isNull(titleIndex)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = cursor.getString(titleIndex);
                }
                final Long _tmpSizeBytes;
                if (cursor.isNull(sizeBytesIndex)) {
                    _tmpSizeBytes = null;
                } else {
                    _tmpSizeBytes = cursor.getLong(sizeBytesIndex);
                }
                final String _tmpUrl;
                if (cursor.isNull(urlIndex)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = cursor.getString(urlIndex);
                }
                final Long _tmpExpiresAt;
                if (cursor.isNull(expiresAtIndex)) {
                    _tmpExpiresAt = null;
                } else {
                    _tmpExpiresAt = cursor.getLong(expiresAtIndex);
                }
                // The arguments follow the constructor's parameter order, which is the same order
                // the insert adapter binds them.
                _item = new CacheRecord(_tmpTimestamp,_tmpTitle,_tmpSizeBytes,_tmpUrl,_tmpExpiresAt);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even if mapping a row throws.
            // getAll owns the query only for this one call.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public LiveData<List<CacheRecord>> observeAll() {
        StringDecoder.decode(new byte[]{}, 205);
        // Unlike getAll, the query is acquired once per LiveData and kept for its whole lifetime.
        // It is released only in the Callable's finalize, not after each run.
        final PooledQuery statement = PooledQuery.acquire(StringDecoder.decode(new byte[]{}, 194), 0);
        // Each time the LiveData computes, call runs the query again and builds a new list, so
        // observers get a fresh snapshot rather than a changed list.
        return this.database.getInvalidationTracker().createLiveData(new String[]{}, false, new Callable<List<CacheRecord>>() {
            @Override
            public void finalize() {
                statement.release();
            }

            @Override
            public List<CacheRecord> call() throws Exception {
                // Every run reuses the same statement object acquired in the enclosing method.
                final Cursor cursor = DatabaseQueries.query(PageDao_Impl.this.database, statement, false, null);
                try {
                    final int timestampIndex = ActionUtils.columnIndex(cursor, TextDecoder.decode(new byte[]{}, 107));
                    final int titleIndex = ActionUtils.columnIndex(cursor, StringDecoder.decode(new byte[]{}, 63));
                    final int sizeBytesIndex = ActionUtils.columnIndex(cursor, TextDecoder.decode(new byte[]{}, 53));
                    final int urlIndex = ActionUtils.columnIndex(cursor, StringDecoder.decode(new byte[]{}, 149));
                    final int expiresAtIndex = ActionUtils.columnIndex(cursor, TextDecoder.decode(new byte[]{}, 137));
                    final List<CacheRecord> _result = new ArrayList<CacheRecord>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final CacheRecord _item;
                        final long _tmpTimestamp;
                        _tmpTimestamp = cursor.getLong(timestampIndex);
                        final String _tmpTitle;
                        if (cursor.isNull(titleIndex)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = cursor.getString(titleIndex);
                        }
                        final Long _tmpSizeBytes;
                        if (cursor.isNull(sizeBytesIndex)) {
                            _tmpSizeBytes = null;
                        } else {
                            _tmpSizeBytes = cursor.getLong(sizeBytesIndex);
                        }
                        final String _tmpUrl;
                        if (cursor.isNull(urlIndex)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = cursor.getString(urlIndex);
                        }
                        final Long _tmpExpiresAt;
                        if (cursor.isNull(expiresAtIndex)) {
                            _tmpExpiresAt = null;
                        } else {
                            _tmpExpiresAt = cursor.getLong(expiresAtIndex);
                        }
                        _item = new CacheRecord(_tmpTimestamp,_tmpTitle,_tmpSizeBytes,_tmpUrl,_tmpExpiresAt);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here. The statement must stay open so that later
                    // recomputations can run it again.
                    cursor.close();
                }
            }
        });
    }

    @Override
    public LiveData<List<CacheRecord>> observeByTitle(final String title) {
        StringDecoder.decode(new byte[]{}, 97);
        // One bind slot is reserved, and the next line fills it with title once. Every
        // recomputation of this LiveData uses that same title, so another title needs a new
        // observeByTitle call.
        final PooledQuery statement = PooledQuery.acquire(TextDecoder.decode(new byte[]{}, 215), 1);
        statement.bindString(1, title);
        return this.database.getInvalidationTracker().createLiveData(new String[]{}, false, new Callable<List<CacheRecord>>() {
            @Override
            public void finalize() {
                // As in observeAll, the bound statement is released only when the Callable itself
                // is finalized.
                statement.release();
            }

            @Override
            public List<CacheRecord> call() throws Exception {
                final Cursor cursor = DatabaseQueries.query(PageDao_Impl.this.database, statement, false, null);
                try {
                    // The row mapping matches observeAll: first look up each column index by name,
                    // then read nullable columns through isNull checks.
                    final int timestampIndex = ActionUtils.columnIndex(cursor, StringDecoder.decode(new byte[]{}, 44));
                    final int titleIndex = ActionUtils.columnIndex(cursor, StringDecoder.decode(new byte[]{}, 44));
                    final int sizeBytesIndex = ActionUtils.columnIndex(cursor, StringDecoder.decode(new byte[]{}, 94));
                    final int urlIndex = ActionUtils.columnIndex(cursor, TextDecoder.decode(new byte[]{}, 148));
                    final int expiresAtIndex = ActionUtils.columnIndex(cursor, TextDecoder.decode(new byte[]{}, 215));
                    final List<CacheRecord> _result = new ArrayList<CacheRecord>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final CacheRecord _item;
                        final long _tmpTimestamp;
                        _tmpTimestamp = cursor.getLong(timestampIndex);
                        final String _tmpTitle;
                        if (cursor.isNull(titleIndex)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = cursor.getString(titleIndex);
                        }
                        final Long _tmpSizeBytes;
                        if (cursor.isNull(sizeBytesIndex)) {
                            _tmpSizeBytes = null;
                        } else {
                            _tmpSizeBytes = cursor.getLong(sizeBytesIndex);
                        }
                        final String _tmpUrl;
                        if (cursor.isNull(urlIndex)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = cursor.getString(urlIndex);
                        }
                        final Long _tmpExpiresAt;
                        if (cursor.isNull(expiresAtIndex)) {
                            _tmpExpiresAt = null;
                        } else {
                            _tmpExpiresAt = cursor.getLong(expiresAtIndex);
                        }
                        _item = new CacheRecord(_tmpTimestamp,_tmpTitle,_tmpSizeBytes,_tmpUrl,_tmpExpiresAt);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public void deleteById(long timestamp) {
        this.database.assertNotSuspendingTransaction();
        // The timestamp is bound before the transaction begins. The statement is acquired outside
        // the try, so an assertion failure below leaves it marked in use.
        final RefreshFragment statement = this.deleteStatement.acquire();
        statement.bindLong(1, timestamp);
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // The affected-row count is discarded. A timestamp that matches no row deletes
            // nothing, and the transaction still commits.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            // The transaction is ended first, and the statement is handed back in the same
            // finally. Unlike insert, this frees the statement even when executeUpdateDelete
            // throws.
            this.database.endTransaction();
            // Hand the shared statement back so the next caller may reuse it.
            if (statement == this.deleteStatement.cachedStatement) {
                this.deleteStatement.inUse.set(false);
            }
        }
    }
}
