package app.launcher.model;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import strings.codec.ByteStringDecoder;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

/**
 * Room DAO implementation for {@link DisconnectRecord} rows.
 */
public final class PageDaoImpl implements AdBaseLoader {
    /**
     * Database every adapter and query in this DAO is bound to; each public operation runs its
     * work against it through CoroutinesRoom.execute.
     */
    public final RoomDatabase database;
    /**
     * Writes DisconnectRecord rows; its bind fills positions 1 to 3 from shownCount, timestamp and
     * retryCount, in that order.
     */
    public final EntityInsertionAdapter<DisconnectRecord> insertAdapter;
    /**
     * Used by delete; its bind fills only position 1, from shownCount, so timestamp and retryCount
     * supply no arguments to that statement.
     */
    public final EntityDeletionOrUpdateAdapter<DisconnectRecord> deleteStatement;
    /**
     * Shared statement reused by clearAll; it must be acquired before use and released afterwards.
     */
    public final SharedSQLiteStatement clearStatement;

    /**
     * The three statement holders are built once here and reused by every call on this instance.
     */
    public PageDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<DisconnectRecord>(database) {
            @Override
            public String createQuery() {
                return ByteStringDecoder.decode(new byte[]{}, 0xAB);
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, DisconnectRecord bean) {
                // shownCount is a nullable Integer, so a null is bound as SQL NULL instead of
                // being unboxed, which would throw; for example, shownCount 5 binds the long 5.
                if (bean.shownCount == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, bean.shownCount);
                }
                // timestamp and retryCount are bound without a null check, so they always supply
                // values at positions 2 and 3.
                statement.bindLong(2, bean.timestamp);
                statement.bindLong(3, bean.retryCount);
            }
        };
        this.deleteStatement = new EntityDeletionOrUpdateAdapter<DisconnectRecord>(database) {
            @Override
            public String createQuery() {
                return oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 0x1B);
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, DisconnectRecord bean) {
                // Same null rule as the insert bind: a null shownCount binds NULL at position 1.
                if (bean.shownCount == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, bean.shownCount);
                }
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = ByteStringDecoder.decode(new byte[]{}, 0xAE);
                return oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 0xEF);
            }
        };
    }


    /**
     * Deletes every given record in one write transaction, so either all of them go or none does;
     * an empty array commits a transaction that deletes nothing.
     */
    @Override
    public Object delete(final DisconnectRecord[] entities, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() throws Exception {
                // Writes are refused on the main thread before the transaction opens.
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    final androidx.sqlite.db.SupportSQLiteStatement statement = deleteStatement.acquire();
                    try {
                        for (DisconnectRecord entity : entities) {
                            // handle binds and runs the delete once per entity, in array order.
                            deleteStatement.handle(entity);
                        }
                    } finally {
                        // Release sits in a finally block so the statement is handed back even if
                        // a delete throws.
                        deleteStatement.release(statement);
                    }
                    // Marking success only after the loop means any exception rolls back every
                    // delete made so far when endTransaction runs.
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Inserts all records through insertAdapter inside one transaction, so a failure on any row
     * leaves none of them written.
     */
    @Override
    public Object insert(final DisconnectRecord[] entities, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() throws Exception {
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    insertAdapter.insert(entities);
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Runs the shared clear statement as one update or delete inside a write transaction.
     */
    @Override
    public Object clearAll(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() throws Exception {
                // The statement is taken before the transaction and released in the finally block
                // after endTransaction, so it is returned whether the update succeeds or throws.
                final androidx.sqlite.db.SupportSQLiteStatement acquire = clearStatement.acquire();
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    clearStatement.release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Reads the records matched by a single bound timestamp argument; for example, getSince(1000)
     * binds 1000 to placeholder 1 and returns one DisconnectRecord per result row.
     */
    @Override
    public Object getSince(final long timestamp, kotlin.coroutines.Continuation<? super List<DisconnectRecord>> continuation) {
        final java.lang.String _sql = oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 0x71);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
            oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 0x49), 1);
        // Query arguments are numbered from 1, matching the argument count of 1 passed to acquire.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, timestamp);
        // Handed to CoroutinesRoom so that cancelling the calling coroutine can also cancel the
        // running query.
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<List<DisconnectRecord>>() {
            @Override
            public List<DisconnectRecord> call() throws Exception {
                // A read runs with inTransaction false, unlike the three write methods.
                final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
                try {
                    // Each column index is looked up by name before any row is read, so a missing
                    // column throws here and not in the middle of the loop.
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 0xFF));
                    final int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 0xD9));
                    final int _cursorIndexOfRetryCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 0x5B));
                    // Sized from the row count so the list does not grow while it is filled; with
                    // no rows the method returns an empty list, not null.
                    final ArrayList<DisconnectRecord> _result = new ArrayList<DisconnectRecord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        final int _tmpRetryCount;
                        _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
                        final DisconnectRecord _item;
                        // timestamp and retryCount go through the constructor, while shownCount is
                        // assigned afterwards because it may be null.
                        _item = new DisconnectRecord(_tmpTimestamp, _tmpRetryCount);
                        final Integer _tmpShownCount;
                        // The null check comes first because getInt cannot express a missing
                        // value; a NULL column stays null in shownCount rather than becoming a
                        // number.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpShownCount = null;
                        } else {
                            _tmpShownCount = _cursor.getInt(_cursorIndexOfId);
                        }
                        _item.shownCount = _tmpShownCount;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the query released in finally, so both are freed
                    // even when reading a column throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Builds the same row-to-record mapping as getSince, but the query is acquired with zero
     * arguments, so nothing is bound before it runs.
     */
    @Override
    public Object getAll(kotlin.coroutines.Continuation<? super List<DisconnectRecord>> continuation) {
        final java.lang.String _sql = ByteStringDecoder.decode(new byte[]{}, 0xAE);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
            oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 0x3D), 0);
        // As in getSince, this signal links coroutine cancellation to the query.
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<List<DisconnectRecord>>() {
            @Override
            public List<DisconnectRecord> call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecoder.decode(new byte[]{}, 0xFC));
                    final int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 0x49));
                    final int _cursorIndexOfRetryCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecoder.decode(new byte[]{}, 0x7E));
                    // An empty result gives an empty list, as in getSince.
                    final ArrayList<DisconnectRecord> _result = new ArrayList<DisconnectRecord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        final int _tmpRetryCount;
                        _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
                        final DisconnectRecord _item;
                        _item = new DisconnectRecord(_tmpTimestamp, _tmpRetryCount);
                        final Integer _tmpShownCount;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpShownCount = null;
                        } else {
                            _tmpShownCount = _cursor.getInt(_cursorIndexOfId);
                        }
                        _item.shownCount = _tmpShownCount;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Releasing the RoomSQLiteQuery after closing the cursor returns it for reuse
                    // by later acquire calls.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
