/*
 * Room's open-helper wiring for the junk-rule database. It builds the one table from a column-name
 * array and a matching SQL-type array, checks the on-disk table against them on each open, and
 * hands out one shared entry DAO. createOpenHelper gives Room a delegate that it calls to create,
 * drop, validate and open the schema, with the identity hash stamped into Room's master table. The
 * column array and TYPES must keep the same length and order, because creation and validation pair
 * them by index.
 */
package com.vellafen.api.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.ad.dao.EntryDaoImpl;
import app.ad.dao.EntrySource;

/**
 * The junk-rule database as Room generates it: one table of junk-rule entries (app.ad.model.ScanResult), read by
 * EntryDaoImpl. The table takes Room's default name, the entity's class name; its columns are hidden strings and are
 * named by the helper calls with which EntryDaoImpl's full read (loadAll) names them. It ships no rules.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class JunkDatabase_Impl extends JunkDatabase {
    // This one name serves the create, drop and delete statements, the validation and the
    // invalidation tracker.
    private static final String TABLE = "ScanResult";

    // Volatile, so that the unlocked first check in entryDao sees a fully built DAO published by
    // another thread.
    private volatile EntrySource _entrySource;

    /** The columns in the order EntryDaoImpl reads them: id, package, label, type, sub-type, sub-label, title, items, priority, extra. */
    private static String[] columns() {
        // Built anew on each call. createAllTables and onValidateSchema each call it once per run.
        return new String[]{oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 1), oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 230),
                oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 21), oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 98),
                o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(new byte[]{}, 54),
                o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(new byte[]{}, 243),
                oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 249), oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 231),
                o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(new byte[]{}, 193),
                oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(new byte[]{}, 102)};
    }

    /** The SQL type of each column, in the same order. */
    private static final String[] TYPES = {"INTEGER", "TEXT", "TEXT", "INTEGER", "INTEGER", "TEXT", "TEXT", "TEXT", "INTEGER", "TEXT"};

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // Written to Room's master table when the table is created, then compared on later opens.
        // Change it whenever the schema built here changes.
        final String identityHash = "0b7e3c95d4a1f62e8c5b9d7a3e1f4c28";
        // Schema version 1. Opening a file of another version goes through Room's migration
        // handling.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                final String[] c = columns();
                // With ten columns this yields CREATE TABLE IF NOT EXISTS `ScanResult` (`c0`
                // INTEGER, … `c9` TEXT, PRIMARY KEY(`c0`)). Each column ends with ", ", and the
                // primary-key clause then closes the list.
                final StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `" + TABLE + "` (");
                for (int i = 0; i < c.length; i++) {
                    sql.append('`').append(c[i]).append("` ").append(TYPES[i]).append(", ");
                }
                db.execSQL(sql.append("PRIMARY KEY(`").append(c[0]).append("`))").toString());
                // Creates Room's master table and records the identity hash in it for later opens
                // to compare.
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(identityHash));
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Only the one table is dropped. The registered callbacks are then told of the
                // destructive migration.
                db.execSQL("DROP TABLE IF EXISTS `" + TABLE + "`");
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // mDatabase is set and the invalidation tracker is initialised on this connection
                // before user callbacks run, so those callbacks can already work through Room.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                // Room's pre-migration step, which removes full-text-search sync triggers before
                // migrations run.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                final String[] c = columns();
                final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(c.length);
                for (int i = 0; i < c.length; i++) {
                    // Every column is expected nullable. Primary-key position is 1 for the first
                    // column and 0 (not in the key) for the rest, matching createAllTables.
                    _columns.put(c[i], new TableInfo.Column(c[i], TYPES[i], false, i == 0 ? 1 : 0, null, TableInfo.CREATED_FROM_ENTITY));
                }
                final TableInfo _info = new TableInfo(TABLE, _columns, new HashSet<TableInfo.ForeignKey>(0),
                        new HashSet<TableInfo.Index>(0));
                // The on-disk table is read back and compared as a whole. A missing, extra or
                // retyped column fails validation, and the message shows the expected and found
                // layouts.
                final TableInfo _existing = TableInfo.read(db, TABLE);
                if (!_info.equals(_existing)) {
                    return new RoomOpenHelper.ValidationResult(false, TABLE + "\n Expected:\n" + _info + "\n Found:\n" + _existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, identityHash);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(_openCallback).build();
        // The factory from the config opens the file named in the config, using the callback
        // above.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // Only this table is watched, with no shadow tables and no views.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), TABLE);
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed. The builder in
        // JunkDatabase does not allow them.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `" + TABLE + "`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes the deletions back and
            // VACUUM shrinks the file. VACUUM is skipped while an outer transaction is still open,
            // since SQLite rejects it inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // EntrySource needs no type converters, so Room checks none for it.
        _typeConvertersMap.put(EntrySource.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public EntrySource entryDao() {
        if (_entrySource != null) {
            return _entrySource;
        }
        // Double-checked: the unlocked read serves later calls, and the locked re-check makes
        // concurrent first calls share one EntryDaoImpl.
        synchronized (this) {
            if (_entrySource == null) {
                _entrySource = new EntryDaoImpl(this);
            }
            return _entrySource;
        }
    }
}
