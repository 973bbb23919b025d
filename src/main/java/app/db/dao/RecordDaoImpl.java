/*
 * Runs SQL queries against a Room database and turns each cursor into either a list of strings or
 * a single WxUserInfo. Every method follows the same sequence: it acquires a pooled
 * RoomSQLiteQuery with its SQL text and bind-slot count, binds the arguments by 1-based index,
 * checks that the caller is not inside a suspending transaction, runs the query through DBUtil,
 * maps the rows, and then closes the cursor and releases the statement in a finally block. The
 * four list methods read only column 0 of every row. The five user-info methods resolve seven
 * named columns and map only the first row. The only shared state is the RoomDatabase passed to
 * the constructor.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

import strings.codec.StringCodec;
import app.wx.model.WxUserInfo;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

/**
 * Implements WxDataSource by mapping cursors by hand, so the column positions, names and types
 * read here must match the SQL text each method passes to acquire.
 */
public final class RecordDaoImpl implements WxDataSource {
    /**
     * Every method uses this database for the transaction check and for DBUtil.query; it is set
     * once in the constructor.
     */
    public final RoomDatabase database;

    public RecordDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
    }

    @Override
    public List<String> fetchArticles(String firstArg, int secondArg) {
        // result is not used
        StringCodec.decode(new byte[]{}, 179);
        // The second argument of acquire is the number of bind slots and must equal the number of
        // placeholders in the SQL, so the two bindings below fill slots 1 and 2.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(StringCodec.decode(new byte[]{}, 188), 2);
        // Bind indexes start at 1: firstArg fills the first placeholder, and secondArg fills the
        // second as a long widened from the int parameter.
        statement.bindString(1, firstArg);
        statement.bindLong(2, secondArg);
        // Room throws here when the calling thread is inside a suspending transaction, so this
        // blocking query must not run from within one.
        this.database.assertNotSuspendingTransaction();
        // Passing false tells DBUtil not to copy the cursor into memory, and null supplies no
        // cancellation signal, so the live cursor must stay open while the loop below reads it.
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // The row count presizes the list, and a query with no rows returns an empty list
            // rather than null.
            ArrayList<String> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String string;
                // SQL NULL in column 0 becomes a null element rather than being skipped, so the
                // list size equals the row count; for example, rows 'a', NULL, 'b' give [a, null,
                // b].
                if (cursor.isNull(0)) {
                    string = null;
                } else {
                    string = cursor.getString(0);
                }
                arrayList.add(string);
            }
            // The list keeps the cursor's row order, so any ordering comes only from the SQL.
            return arrayList;
        } finally {
            // The cursor is closed before the statement is released, and both steps run even when
            // reading throws.
            cursor.close();
            // release returns the statement to Room's shared pool, so it must not be touched after
            // this line.
            statement.release();
        }
    }

    @Override
    public List<String> fetchComments(String firstArg, int secondArg) {
        // result is not used
        StringCodec.decode(new byte[]{}, 136);
        // Uses the same two-slot binding and single-column mapping as fetchArticles and differs
        // only in its SQL text.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(StringCodec.decode(new byte[]{}, 232), 2);
        statement.bindString(1, firstArg);
        statement.bindLong(2, secondArg);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // The result has the same shape as fetchArticles: one entry per row, with NULLs kept
            // as null elements.
            ArrayList<String> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String string;
                if (cursor.isNull(0)) {
                    string = null;
                } else {
                    string = cursor.getString(0);
                }
                arrayList.add(string);
            }
            return arrayList;
        } finally {
            // The cleanup order matches the other list methods: close the cursor, then release the
            // statement.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public List<String> fetchMoments(String firstArg, int secondArg) {
        // result is not used
        oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 231);
        // Uses the same two-slot pattern as the other list methods, binding a string first and
        // then the int as a long.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(StringCodec.decode(new byte[]{}, 87), 2);
        statement.bindString(1, firstArg);
        statement.bindLong(2, secondArg);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // An empty cursor yields an empty, non-null list.
            ArrayList<String> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String string;
                if (cursor.isNull(0)) {
                    string = null;
                } else {
                    string = cursor.getString(0);
                }
                arrayList.add(string);
            }
            return arrayList;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public List<String> fetchPosts(String firstArg, int secondArg) {
        // result is not used
        StringCodec.decode(new byte[]{}, 88);
        // Uses the same list pattern again, so changing the SQL's first column changes what every
        // entry holds.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(StringCodec.decode(new byte[]{}, 164), 2);
        statement.bindString(1, firstArg);
        statement.bindLong(2, secondArg);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            ArrayList<String> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String string;
                if (cursor.isNull(0)) {
                    string = null;
                } else {
                    string = cursor.getString(0);
                }
                arrayList.add(string);
            }
            return arrayList;
        } finally {
            // The finally block runs even if getString throws, so the pooled statement is still
            // returned.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public WxUserInfo fetchUserInfo(String firstArg, String secondArg) {
        // result is not used
        oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 36);
        // Both parameters are bound as strings, unlike the list methods whose second slot is a
        // long.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 186), 2);
        statement.bindString(1, firstArg);
        statement.bindString(2, secondArg);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // Column indexes are resolved by name before any row is read, so a result missing any
            // of the seven names throws even when it has no rows.
            int columnIndex0 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(new byte[]{}, 134));
            int columnIndex1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(new byte[]{}, 52));
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 121));
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(new byte[]{}, 126));
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 157));
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(new byte[]{}, 140));
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(new byte[]{}, 175));
            // The result stays null unless the cursor has at least one row.
            WxUserInfo wxUserInfo = null;
            // Only the first row is mapped, extra rows are ignored, and an empty result returns
            // null, so callers must handle a null WxUserInfo.
            if (cursor.moveToFirst()) {
                // Column 0 is read with getLong and no null check, while the other six turn SQL
                // NULL into a null String; the constructor receives them in index order 0 through
                // 6.
                wxUserInfo = new WxUserInfo(cursor.getLong(columnIndex0), cursor.isNull(columnIndex1) ? null : cursor.getString(columnIndex1), cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2), cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3), cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4), cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5), cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6));
            }
            return wxUserInfo;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public WxUserInfo getCachedUserInfo() {
        // result is not used
        StringCodec.decode(new byte[]{}, 125);
        // Zero bind slots means the query takes no arguments, so nothing is bound before it runs.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 109), 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // The same seven-column lookup as fetchUserInfo fails fast if the result's column
            // names differ from those expected.
            int columnIndex0 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(new byte[]{}, 200));
            int columnIndex1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 192));
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 42));
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 166));
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 115));
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(new byte[]{}, 216));
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(new byte[]{}, 39));
            WxUserInfo wxUserInfo = null;
            // With no arguments to narrow the query, whichever row the SQL returns first becomes
            // the result, and an empty result returns null.
            if (cursor.moveToFirst()) {
                wxUserInfo = new WxUserInfo(cursor.getLong(columnIndex0), cursor.isNull(columnIndex1) ? null : cursor.getString(columnIndex1), cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2), cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3), cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4), cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5), cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6));
            }
            return wxUserInfo;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public WxUserInfo loadUserInfo(String firstArg, String secondArg) {
        // result is not used
        oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 157);
        // This method binds two string arguments and maps the first row into WxUserInfo, just as
        // fetchUserInfo does.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 136), 2);
        statement.bindString(1, firstArg);
        statement.bindString(2, secondArg);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // The indexes come from the cursor's own column names, so the SQL may list the columns
            // in any order.
            int columnIndex0 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 242));
            int columnIndex1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 35));
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 10));
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(new byte[]{}, 110));
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(new byte[]{}, 90));
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 1));
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(new byte[]{}, 117));
            WxUserInfo wxUserInfo = null;
            // A missing row gives null rather than an exception; only a missing column throws.
            if (cursor.moveToFirst()) {
                wxUserInfo = new WxUserInfo(cursor.getLong(columnIndex0), cursor.isNull(columnIndex1) ? null : cursor.getString(columnIndex1), cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2), cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3), cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4), cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5), cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6));
            }
            return wxUserInfo;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public WxUserInfo refreshAccessToken(String firstArg, String secondArg) {
        // result is not used
        oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 153);
        // Despite its name, this method only reads: it binds two strings, runs the query and maps
        // at most one row into WxUserInfo.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(StringCodec.decode(new byte[]{}, 136), 2);
        statement.bindString(1, firstArg);
        statement.bindString(2, secondArg);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // All seven indexes must be resolved before moveToFirst, because the constructor call
            // reads every one of them.
            int columnIndex0 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(new byte[]{}, 82));
            int columnIndex1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 112));
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(new byte[]{}, 158));
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 10));
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 181));
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 102));
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(new byte[]{}, 43));
            WxUserInfo wxUserInfo = null;
            if (cursor.moveToFirst()) {
                // Column 0 is read as a long and columns 1 to 6 as nullable strings, in the same
                // order as the other user-info methods.
                wxUserInfo = new WxUserInfo(cursor.getLong(columnIndex0), cursor.isNull(columnIndex1) ? null : cursor.getString(columnIndex1), cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2), cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3), cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4), cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5), cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6));
            }
            return wxUserInfo;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public WxUserInfo requestAccessToken(String firstArg, String secondArg) {
        // result is not used
        StringCodec.decode(new byte[]{}, 149);
        // Like the others, this method binds two string arguments and returns the first matching
        // row or null.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 35), 2);
        statement.bindString(1, firstArg);
        statement.bindString(2, secondArg);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // The lookups below fail with an exception if the query's result lacks any expected
            // column name.
            int columnIndex0 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(new byte[]{}, 11));
            int columnIndex1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 102));
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 120));
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 239));
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(new byte[]{}, 180));
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 89));
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(new byte[]{}, 236));
            WxUserInfo wxUserInfo = null;
            // moveToFirst returns false on an empty cursor, which leaves the result null.
            if (cursor.moveToFirst()) {
                wxUserInfo = new WxUserInfo(cursor.getLong(columnIndex0), cursor.isNull(columnIndex1) ? null : cursor.getString(columnIndex1), cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2), cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3), cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4), cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5), cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6));
            }
            return wxUserInfo;
        } finally {
            // The cursor is closed before the statement goes back to the pool, matching every
            // other method in this class.
            cursor.close();
            statement.release();
        }
    }
}
