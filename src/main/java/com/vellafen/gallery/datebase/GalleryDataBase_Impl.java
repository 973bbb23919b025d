/*
 * Opens the gallery's SQLite database through Room and keeps one table of records in it.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, validates, drops and opens the
 * table, and creation and validation both take their column names from columns(). The invalidation
 * tracker watches the same table, clearAllTables empties it, and galleryDao hands out one
 * PageDao_Impl shared by its callers.
 */
package com.vellafen.gallery.datebase;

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

import app.cache.dao2.CacheRecordDao;
import app.cache.dao2.PageDao_Impl;
import strings.codec.StringDecoder;
import strings.codec.TextDecoder;

/**
 * The gallery database as Room generates it: one table of recycle-bin records (app.cache.model2.CacheRecord), read
 * and written by PageDao_Impl. The table takes Room's default name, the entity's class name; its columns are hidden
 * strings and are named by the helper calls with which PageDao_Impl's full read (getAll) names them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GalleryDataBase_Impl extends GalleryDataBase {
    // Creation, dropping, validation, tracking and clearing all read this one name.
    private static final String TABLE = "CacheRecord";

    // Volatile, so the unlocked read in galleryDao sees a fully built DAO that another thread
    // published.
    private volatile CacheRecordDao _cacheRecordDao;

    /** The columns in the order PageDao_Impl binds them: timestamp, title, sizeBytes, url, expiresAt. */
    private static String[] columns() {
        // Built anew on each call. Index 0 is the primary key, and both the schema and the
        // validation index into this array, so its order must not change.
        return new String[]{TextDecoder.decode(new byte[]{}, 196), TextDecoder.decode(new byte[]{}, 249),
                StringDecoder.decode(new byte[]{}, 192), TextDecoder.decode(new byte[]{}, 203),
                StringDecoder.decode(new byte[]{}, 90)};
    }

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // RoomOpenHelper stores this value in Room's master table when the database is created,
        // and compares the stored value with it on open.
        final String identityHash = "6c1f4d0e93a2b8e57d0c2a4f1b9e8d37";
        // Schema version 1; the callbacks below run as the open helper creates, migrates or opens
        // the file.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                final String[] c = columns();
                // Column 0 is an INTEGER NOT NULL primary key. The other four are nullable, two
                // TEXT and two INTEGER, which matches what onValidateSchema expects.
                db.execSQL("CREATE TABLE IF NOT EXISTS `" + TABLE + "` (`" + c[0] + "` INTEGER NOT NULL, `" + c[1]
                        + "` TEXT, `" + c[2] + "` INTEGER, `" + c[3] + "` TEXT, `" + c[4] + "` INTEGER, PRIMARY KEY(`"
                        + c[0] + "`))");
                // Creates Room's master table and records the identity hash in it, so that later
                // opens can be checked.
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(identityHash));
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `" + TABLE + "`");
                // After the drop, the registered callbacks are told that a destructive migration
                // wiped the data.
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
                // The database is stored and the invalidation tracker set up before the callbacks
                // run, so any queries they start already have change tracking.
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
                // Room's standard step before a migration: it drops any FTS sync triggers.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                final String[] c = columns();
                final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(5);
                // The arguments are name, type, not-null, primary-key position (1 for the key, 0
                // otherwise), default and origin. They must mirror the CREATE TABLE above.
                _columns.put(c[0], new TableInfo.Column(c[0], "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put(c[1], new TableInfo.Column(c[1], "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put(c[2], new TableInfo.Column(c[2], "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put(c[3], new TableInfo.Column(c[3], "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put(c[4], new TableInfo.Column(c[4], "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _info = new TableInfo(TABLE, _columns, new HashSet<TableInfo.ForeignKey>(0),
                        new HashSet<TableInfo.Index>(0));
                // Reads the table as SQLite describes it. Any difference from the expected table
                // fails the open with both descriptions.
                final TableInfo _existing = TableInfo.read(db, TABLE);
                if (!_info.equals(_existing)) {
                    return new RoomOpenHelper.ValidationResult(false, TABLE + "\n Expected:\n" + _info + "\n Found:\n" + _existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, identityHash);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no views, so only TABLE is watched for changes that
        // invalidate observed queries.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), TABLE);
    }

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `" + TABLE + "`");
            super.setTransactionSuccessful();
        } finally {
            // The transaction ends even if the delete throws. The write-ahead log is then
            // checkpointed, and VACUUM runs only outside any enclosing transaction, where SQLite
            // permits it.
            super.endTransaction();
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
        _typeConvertersMap.put(CacheRecordDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public CacheRecordDao galleryDao() {
        // Double-checked locking: after the first call, this path returns without taking the lock.
        if (_cacheRecordDao != null) {
            return _cacheRecordDao;
        }
        // Only one thread builds the DAO. A caller that waited here finds it set and returns the
        // same instance.
        synchronized (this) {
            if (_cacheRecordDao == null) {
                _cacheRecordDao = new PageDao_Impl(this);
            }
            return _cacheRecordDao;
        }
    }
}
